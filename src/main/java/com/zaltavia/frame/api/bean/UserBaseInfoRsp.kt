package com.zaltavia.frame.api.bean

class UserBaseInfoRsp(val busData: BusData) {
    class BusData(val nickname: String?, val coin: Int, val money: String?)
}
