package com.zaltavia.utils.bean

class QQConfigData
