package com.zaltavia.frame.api.dto

/**
 * A reward claimed after a video: event_id and token are derived from ecpm, the user id and the
 * app id, so the server can check them.
 */
data class AnswerAwardByGReq(
    val type: Int,
    val addition_type: Int,
    val ecpm: Int,
    val event_id: Int,
    val token: String
)
