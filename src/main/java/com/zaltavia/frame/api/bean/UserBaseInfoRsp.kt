package com.zaltavia.frame.api.bean

class UserBaseInfoRsp(val busData: BusData) {
    class BusData
}
