package com.zaltavia.frame.api.bean

/** Course video addresses, read by position. */
class EarnCourseConfigData(val videos: List<Any>)
