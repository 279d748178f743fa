/*
 * Request body of an open_id, profile fields and a union_id; system_info and apps default to null.
 */
package com.zaltavia.frame.api.dto

data class BindWechatCodeReq(
    val open_id: String?,
    val nickname: String?,
    val headimgurl: String?,
    val sex: Int,
    val union_id: String?,
    val system_info: String? = null,
    val apps: ArrayList<String>? = null
)
