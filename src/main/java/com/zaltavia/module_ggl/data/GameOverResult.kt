/*
 * Wraps the claim reply; GglFragment's onGameOver reads busData's status and amount.
 */
package com.zaltavia.module_ggl.data

/** The claim of a card: coin_status 1 credited, -1 refused, -3 none left today; amount credited. */
data class GameOverResult(val busData: BusData) {
    data class BusData(val coin_status: Int, val amount: String)
}
