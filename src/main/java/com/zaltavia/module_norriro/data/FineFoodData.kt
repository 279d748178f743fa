package com.zaltavia.module_norriro.data

/** A recommended recipe of the fine-food dialog. */
class FineFoodData(val contentId: Long, val title: String?, val imageUrl: String?)
