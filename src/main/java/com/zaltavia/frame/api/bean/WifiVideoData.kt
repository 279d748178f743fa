package com.zaltavia.frame.api.bean

/**
 * The new-user withdraw progress after a reward video: coins won by it, the balance, the amount
 * to reach, what is still missing, the percentage reached, and whether it can be withdrawn now.
 */
data class WifiVideoData(
    val coin: String,
    val balance: String,
    val withdrawalAmount: String,
    val need: String,
    val progress: String,
    val can: Boolean
)
