package com.zaltavia.frame.api.bean

/** The update check's answer; [ip_limit] puts the app in skin mode. */
class UpdateVersion2Data(val ip_limit: Boolean)
