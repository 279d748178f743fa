/*
 * Request data pairing type and addition values with request_time, ecpmsign and bigger.
 */
package com.zaltavia.frame.api.dto

data class GromoreAwardBiggerReq(
    val type: Int,
    val addition_type: Int,
    val addition_coin: Int,
    val request_time: Int,
    val ecpmsign: String,
    val bigger: Int
)
