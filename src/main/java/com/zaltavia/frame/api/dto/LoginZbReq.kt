/*
 * Login request body of type, channel, name, avatar, device ids, sign, openid and device info, all
 * of them non-null.
 */
package com.zaltavia.frame.api.dto

data class LoginZbReq(
    val type: Int,
    val name: String,
    val channel: Int,
    val head_img: String,
    val android_id: String,
    val oaid: String,
    val utd_id: String,
    val sign: String,
    val openid: String,
    val device_info: String
)
