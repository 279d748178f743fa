/*
 * Wraps one BusData under busData: an id that DaltaNiaFragment sends back with the answer, two
 * idiom strings and the option list.
 */
package com.zaltavia.game_guess_idiom.data

/**
 * A round of the idiom game: two idioms that share one hidden character (shown as "？"), the
 * characters to pick it from, the rounds left today and the coins a right answer earns.
 */
class GameValueInitResult(val busData: BusData) {
    class BusData(val id: Int, val idiom_1: String, val idiom_2: String, val options: List<String>, val count: Int, val coin: Int)
}
