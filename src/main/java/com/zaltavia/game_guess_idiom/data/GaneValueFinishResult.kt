/*
 * answer is the text that DaltaNiaFragment puts into its wrong-answer message; idiom carries the
 * explained words.
 */
package com.zaltavia.game_guess_idiom.data

/** The answer's result: [BusData.is_right] 1 when right, the coins it earned, and both idioms explained. */
class GaneValueFinishResult(val busData: BusData) {
    class BusData(val is_right: Int, val coin: Int, val answer: String, val idiom: IdiomResult)
}
