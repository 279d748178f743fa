/*
 * Wraps the turntable page data in busData. Only account_balance and balance_count are var and can
 * be reassigned after the object is built.
 */
package com.zaltavia.game_turntable.data

/** The turntable page: balance, spins left, rule text, the prizes and the multiplier settings. */
data class GameValueResult(
    val busData: BusData
) {
    data class BusData(
        var account_balance: String,
        var balance_count: Int,
        val content: String,
        val rate: List<AwardData>,
        val multiple: Int,
        val is_coin: Int,
        val inspire_error_rate: Int,
        val error_rate: Int
    )
}
