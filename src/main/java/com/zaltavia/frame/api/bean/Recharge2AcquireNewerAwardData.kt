/*
 * Carries a single newUserRewardAmount, which is held as a String rather than a number.
 */
package com.zaltavia.frame.api.bean

data class Recharge2AcquireNewerAwardData(val newUserRewardAmount: String)
