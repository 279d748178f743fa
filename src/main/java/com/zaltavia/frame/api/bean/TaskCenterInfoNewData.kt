/*
 * Every BusData parameter has a default, so Kotlin also gives BusData a no-argument constructor,
 * and coin_status is 0 unless given.
 */
package com.zaltavia.frame.api.bean

class TaskCenterInfoNewData(val busData: BusData) {
    /** coin_status of a claim: -3 sold out today, -1 not configured. */
    class BusData(
        val coin_status: Int = 0,
        val recommend: ArrayList<Recommend>? = null,
        val common: ArrayList<Common>? = null
    )

    class Common(val name: String?, val jump_url: String?)

    /**
     * Only img, name, recommend_txt and jump_url may be null.
     */
    class Recommend(
        val index: Int,
        val img: String?,
        val name: String?,
        val is_coin: Int,
        val recommend_txt: String?,
        val has_complete: Boolean,
        val jump_url: String?
    )
}
