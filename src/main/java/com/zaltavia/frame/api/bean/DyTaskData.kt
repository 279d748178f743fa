package com.zaltavia.frame.api.bean

class DyTaskData(val busData: BusData) {
    class BusData
}
