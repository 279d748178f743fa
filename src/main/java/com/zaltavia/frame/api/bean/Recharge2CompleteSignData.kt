/*
 * Wraps a single reward value, which is held as a String, in a data class.
 */
package com.zaltavia.frame.api.bean

data class Recharge2CompleteSignData(val reward: String)
