package com.zaltavia.frame.api.bean

/** The Alipay auth string to start the Alipay login with. */
class ZfbAuthData(val auth_info: String = "")
