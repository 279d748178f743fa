/*
 * Holds one turntable award entry: id, type, rate and amount text.
 */
package com.zaltavia.game_turntable.data

class AwardBiggerData(
        var id: Int? = 0,
        var awardType: Int? = 2,
        var rate: Int? = 0,
        var amount: String? = ""
) {

}
