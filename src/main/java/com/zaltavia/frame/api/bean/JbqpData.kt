/*
 * Immutable value pairing an integer status, a String coin amount and an integer next_time.
 */
package com.zaltavia.frame.api.bean

data class JbqpData(val status: Int, val coin: String, val next_time: Int)
