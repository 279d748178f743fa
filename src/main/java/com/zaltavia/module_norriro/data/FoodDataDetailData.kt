/*
 * Recipe detail reply. FoodDetailObserver sets collect on this device after parsing.
 */
package com.zaltavia.module_norriro.data

/** A recipe's detail and its comments. */
class FoodDataDetailData(val busData: BusData?) {
    class BusData(
        val contentId: Long,
        val title: String?,
        val imageUrl: String?,
        val header: String?,
        val userName: String?,
        val likeCount: Int,
        val favoriteCount: Int,
        val video: Boolean,
        val shareUrl: String?,
        val comments: List<Comment>?
    ) {
        /** Whether the user has collected it; set from the local collections. */
        var collect = false
    }

    /**
     * One comment; the detail's comments are copied into the list given to the comment dialog.
     */
    class Comment(val userName: String?, val content: String?)
}
