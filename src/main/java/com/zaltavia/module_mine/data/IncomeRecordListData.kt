/*
 * Income records response: a nullable list of title, num and time entries.
 */
package com.zaltavia.module_mine.data

class IncomeRecordListData(val busData: BusData) {
    class BusData(val list: List<Record>?)
    class Record(val title: String?, val num: String?, val time: String?)
}
