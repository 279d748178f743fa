/*
 * Wraps a nullable list of BusData entries. Each entry is either content with its counts, names
 * and links, or an ad placeholder. Every field has a default, and @JvmOverloads lets Java omit
 * trailing arguments.
 */
package com.zaltavia.module_common.data

import com.zaltavia.module_ad.data.AdType

/** A page of recipes (or videos) of one category. */
class CategoryData(val busData: List<BusData>?) {
    class BusData @JvmOverloads constructor(
        val imageUrl: String? = null,
        val likeCount: Int = 0,
        val title: String? = null,
        val contentFoodClassify: String? = null,
        val recipeStep: String? = null,
        val contentId: Long = 0L,
        @get:JvmName("isVideo") val video: Boolean = false,
        val header: String? = null,
        val userName: String? = null,
        val favoriteCount: Int = 0,
        val realUrl: String? = null,
        val isCollection: Boolean = false,
        /** An ad slot of the list rather than a recipe; [ad] holds its loaded ad. */
        val isAd: Boolean = false,
        @Transient val ad: AdType? = null
    )
}
