package com.zaltavia.module_ggl.req

/** Claims the scratched card times [multiple]. */
class GameOverReq(val multiple: Int)
