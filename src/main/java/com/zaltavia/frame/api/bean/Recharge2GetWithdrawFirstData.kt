/*
 * Holds two Boolean flags plus a list of Rules, each of which pairs an integer has with an integer
 * need.
 */
package com.zaltavia.frame.api.bean

data class Recharge2GetWithdrawFirstData(
    val complete: Boolean,
    val can: Boolean,
    val rules: ArrayList<Rules>
) {
    data class Rules(val has: Int, val need: Int)
}
