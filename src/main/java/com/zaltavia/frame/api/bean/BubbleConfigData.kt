/*
 * Holds one int, rewardType, read from the bubble config answer.
 */
package com.zaltavia.frame.api.bean

class BubbleConfigData(val rewardType: Int)
