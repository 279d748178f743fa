/*
 * One news item, shown as title and source in one row.
 */
package com.zaltavia.module_news.data

class NewsData(val title: String?, val source: String?)
