/*
 * Request body of an app_user_id string and an integer type.
 */
package com.zaltavia.frame.api.dto

data class ZbUserVipInfoReq(val app_user_id: String, val type: Int)
