package com.zaltavia.frame.api.bean

class ZbTaskInfoData(val data: Data) {
    class Data
}
