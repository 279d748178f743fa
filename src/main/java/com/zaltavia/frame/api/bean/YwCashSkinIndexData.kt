/*
 * Amounts and the card id are text and the flags are booleans. Every field has a default, so a
 * no-argument instance holds empty strings, false and a Pre_tasks with an empty wait_get list.
 */
package com.zaltavia.frame.api.bean

/** The skin home's cash state: its pre-tasks, the cash bonus and the double card, and today's amount. */
class YwCashSkinIndexData(
    val pre_tasks: Pre_tasks = Pre_tasks(),
    val cash_bonus: Boolean = false,
    val has_tomorrow_cash: Boolean = false,
    val double_card_amount: String = "",
    val max_cash_bonus: String = "",
    val min_cash_bonus: String = "",
    val balance_cash_bonus: String = "",
    val today_amount: String = "",
    val can_get_double_card: Boolean = false,
    val double_card_id: String = ""
) {
    /**
     * Pairs the complete flag with the waiting entries, which default to false and an empty
     * ArrayList.
     */
    class Pre_tasks(val complete: Boolean = false, val wait_get: List<Wait_get> = ArrayList())

    /** A pre-task waiting: action 1 open permission, 2 and 3 watch an ad, 4 withdraw ([has] of [need]). */
    class Wait_get(
        val action: Int = 0,
        val id: String = "",
        val amount: String = "",
        val is_coin: Boolean = false,
        val has: Int = 0,
        val need: Int = 0
    )
}
