package com.zaltavia.frame.api.bean

/** Binds a WeChat account to the user: its openid and profile, with the device's info. */
data class BindWxReq(
    val openid: String?,
    val user_id: String?,
    val device_info: Any?,
    val nickname: String?,
    val headimgurl: String?,
    val sex: Int
)
