package com.zaltavia.module_common.data

class CategoryData(val busData: ArrayList<BusData>? = null) {
    class BusData(
        val video: Boolean = false,
        val contentId: Long = 0L,
        val favoriteCount: Long = 0L,
        val header: String = "",
        val imageUrl: String? = null,
        val likeCount: Long = 0L,
        val title: String? = null,
        val userName: String? = null,
        val realUrl: String? = null,
        val isCollection: Boolean = false
    )
}
