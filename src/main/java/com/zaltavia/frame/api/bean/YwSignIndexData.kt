package com.zaltavia.frame.api.bean

/** The sign-package state: the days signed in a row. */
class YwSignIndexData(val sign_days: Int = 0)
