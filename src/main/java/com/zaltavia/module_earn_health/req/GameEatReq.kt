package com.zaltavia.module_earn_health.req

/** A meal (or meal can) claim by its [id]. */
class GameEatReq(val type: String, val id: String)
