package com.zaltavia.frame.api.bean

/** The cash skin home: today's amount, the double card on offer, and the pre-tasks of today's withdraw. */
class YwCashSkinIndexData(
    val today_amount: String,
    val can_get_double_card: Boolean,
    val double_card_id: String,
    val double_card_amount: String,
    val pre_tasks: Pre_tasks
) {
    class Pre_tasks(val complete: Boolean, val wait_get: ArrayList<Wait_get>)

    /** A pre-task still to be done: [has] of [need] steps. */
    class Wait_get(val action: Int, val has: Int, val need: Int)
}
