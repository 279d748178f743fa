package com.zaltavia.module_norriro.data

/** The hot search words. */
class SearchHotData(val busData: List<String>?)
