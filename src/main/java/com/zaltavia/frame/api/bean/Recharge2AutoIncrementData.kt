/*
 * Groups status, coin, coin_pool_balance and two integer timing fields into one immutable value.
 */
package com.zaltavia.frame.api.bean

data class Recharge2AutoIncrementData(
    val status: Int,
    val coin: String,
    val coin_pool_balance: String,
    val next_time: Int,
    val interval: Int
)
