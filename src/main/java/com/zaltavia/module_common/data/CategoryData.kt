package com.zaltavia.module_common.data

/** A category list of a skin (type as TaskApi declares it). */
class CategoryData
