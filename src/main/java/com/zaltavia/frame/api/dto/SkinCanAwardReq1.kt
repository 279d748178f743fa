/*
 * Request data with id, sign, from and addition fields; bigger is nullable and defaults to 0.
 */
package com.zaltavia.frame.api.dto

data class SkinCanAwardReq1(
    val type: String,
    val id: Int,
    val sign: String,
    val from: Int,
    val addition_type: Int,
    val addition_coin: Int,
    val request_time: Int,
    val ecpmsign: String,
    val bigger: Int? = 0
)
