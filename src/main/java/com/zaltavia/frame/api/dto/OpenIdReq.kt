package com.zaltavia.frame.api.dto

/** Asks about one WeChat openid. */
data class OpenIdReq(val openid: String)
