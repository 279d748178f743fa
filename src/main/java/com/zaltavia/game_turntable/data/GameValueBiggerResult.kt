/*
 * Wraps a turntable game response; busData carries balance, count, content text and award rates.
 */
package com.zaltavia.game_turntable.data

data class GameValueBiggerResult(
    val busData :BusData
){
    data class BusData(
        var account_balance: String,
        var balance_count: Int,
        val content: String,
        val rate: List<AwardData>
    )
}
