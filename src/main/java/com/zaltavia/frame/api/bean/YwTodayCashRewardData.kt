package com.zaltavia.frame.api.bean

/** Today's cash reward just credited. */
class YwTodayCashRewardData(val amount: String)
