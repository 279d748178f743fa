/*
 * Pairs a coin amount with coin_pool_balance, and holds both of them as Strings.
 */
package com.zaltavia.frame.api.bean

data class Recharge2GetAutoIncrementData(val coin: String, val coin_pool_balance: String)
