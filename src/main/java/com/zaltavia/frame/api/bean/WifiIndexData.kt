/*
 * Holds balance, need, withdrawal and progress values as Strings, with three Boolean flags.
 */
package com.zaltavia.frame.api.bean

data class WifiIndexData(
    val balance: String,
    val can: Boolean,
    val need: String,
    val withdrawalAmount: String,
    val progress: String,
    val bubble_open: Boolean,
    val hasWithdrawal: Boolean
)
