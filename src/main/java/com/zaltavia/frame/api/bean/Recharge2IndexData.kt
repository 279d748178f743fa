/*
 * Bundles three completion flags, sigInTodayCan, a String newUserRewardAmount and an integer
 * bubbleCountDown, and as a data class it compares by value.
 */
package com.zaltavia.frame.api.bean

data class Recharge2IndexData(
    val completeNewUserReward: Boolean,
    val newUserRewardAmount: String,
    val signInComplete: Boolean,
    val withdrawalComplete: Boolean,
    val sigInTodayCan: Boolean,
    val bubbleCountDown: Int
)
