/*
 * Holds sign-in index data: two account flags, the current day and a list of per-day rewards.
 */
package com.zaltavia.frame.api.bean

data class Recharge2SignIndexData(
    val bind_alipay: Boolean,
    val has_complete: Boolean,
    val current_day: Int,
    val days: ArrayList<Days>
) {

    data class Days(
        val day: Int,
        val status: Int,
        val reward: String
    )
}
