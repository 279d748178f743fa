package com.zaltavia.frame.api.bean

class SignInfoData(val busData: BusData) {
    class BusData
    class Rules
}
