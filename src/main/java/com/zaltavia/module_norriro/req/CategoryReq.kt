package com.zaltavia.module_norriro.req

/** A page of a category's list; [categoryName] picks the category (or the searched word). */
class CategoryReq(var pageNum: Int, var page: Int, var categoryName: String? = null)
