/*
 * Request body of a position, a reward type, an ad id and an is_all flag.
 */
package com.zaltavia.frame.api.dto

data class BubbleCompleteReq(val position: Int, val rewardType: Int, val ad_id: String, val is_all: Int)
