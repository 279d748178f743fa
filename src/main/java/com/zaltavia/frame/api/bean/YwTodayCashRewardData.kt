package com.zaltavia.frame.api.bean

/** A reward booked: its amount, in coins when [is_coin], else in yuan. */
class YwTodayCashRewardData(val amount: String = "", val is_coin: Boolean = false)
