/*
 * A parsed sign-in answer wrapping a non-null BusData, whose rule list and texts are nullable.
 */
package com.zaltavia.frame.api.bean

class SignInfoData(val busData: BusData) {
    /** The daily sign-in: days signed, one rule per day, today's date, the reward text and the rules text. */
    class BusData(val sign_days: Int, val rules: List<Rules>?, val sign_date: String?, val reward_text: String?, val sign_rule: String?)

    /** One day of the sign-in; [status] is [SIGNED], [MISSED], [TODAY] or [LATER]. */
    class Rules(val id: Int, val day: Int, val status: Int, val is_coin: Int, val amount: String?)

    /**
     * Day statuses as ints; 2 is not among them, so a day with status 2 matches none of these
     * constants.
     */
    companion object {
        const val SIGNED = 1
        const val MISSED = 3
        const val TODAY = 4
        const val LATER = 5
    }
}
