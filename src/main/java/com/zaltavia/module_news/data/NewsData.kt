package com.zaltavia.module_news.data

class NewsData
