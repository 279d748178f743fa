/*
 * nextInt(100) gives 0..99: rate 30 hits 30%, 0 never, 100 always.
 */
package com.zaltavia.utils

import kotlin.random.Random

/** The "error click" draw of the games: a tap goes astray (and plays a video) with the given percent chance. */
object ErrorRateUtils {
    fun isErrorClick(rate: Int): Boolean = Random.nextInt(100) < rate
}
