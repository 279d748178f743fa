/*
 * Coin history response: a nullable list of coin, cash and time records.
 */
package com.zaltavia.module_mine.data

class CoinsHistoryRecordListData(val busData: BusData) {
    class BusData(val list: List<Record>?)
    class Record(val coin: Int, val cash: String?, val time: String?)
}
