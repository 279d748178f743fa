/*
 * The reward text may be null; status is a plain int.
 */
package com.zaltavia.frame.api.bean

class AnswerChallengeDetailData(val reward: String?, val status: Int)
