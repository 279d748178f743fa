package com.zaltavia.module_earn_health.req

/** A drink report: [time] is the reward multiple taken. */
class GameDrinkReq(val type: String, val time: Int)
