/*
 * Wraps one card's values; GglFragment shows amount and keeps busData as gameData for later
 * dialogs.
 */
package com.zaltavia.module_ggl.data

/** The card to scratch: its prize, the multiplier offered, the unit, and the error-click rates. */
data class GameValueResult(val busData: BusData) {
    data class BusData(
        val amount: String,
        val multiple: Int,
        val is_coin: Int,
        val inspire_error_rate: Int,
        val error_rate: Int
    )
}
