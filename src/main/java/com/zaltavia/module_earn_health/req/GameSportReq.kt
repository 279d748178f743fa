package com.zaltavia.module_earn_health.req

/** A sport's [action] ("start" or "end"); [num] is the reward multiple taken on "end". */
class GameSportReq(val type: String, val id: String, val action: String, val num: Int)
