/*
 * WordDetails is Serializable so that DaltaNiaFragment can pass single entries as ARouter extras;
 * derivation may be null.
 */
package com.zaltavia.game_guess_idiom.data

import java.io.Serializable

/** The idioms of a round, spelled out. */
class IdiomResult(val words: List<WordDetails>) {
    class WordDetails(val word: String, val pinyin: String, val explanation: String, val derivation: String?) : Serializable
}
