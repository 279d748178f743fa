package com.zaltavia.frame.api.bean

class UserBaseInfoRsp(val busData: BusData) {
    /** The user's coins and cash balance (yuan). */
    class BusData(val coin: String? = null, val balance: String? = null)
}
