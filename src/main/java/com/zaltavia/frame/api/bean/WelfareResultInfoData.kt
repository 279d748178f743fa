/*
 * Carries under busData an integer coin status and a coin amount held as text.
 */
package com.zaltavia.frame.api.bean

class WelfareResultInfoData(val busData: BusData) {
    class BusData(val coin_status: Int, val coin: String)
}
