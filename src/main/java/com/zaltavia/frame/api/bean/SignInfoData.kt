package com.zaltavia.frame.api.bean

class SignInfoData(val busData: BusData) {
    class BusData(val sign_days: Int)
    class Rules
}
