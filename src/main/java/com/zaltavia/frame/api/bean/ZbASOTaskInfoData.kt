package com.zaltavia.frame.api.bean

class ZbASOTaskInfoData(val data: Data) {
    class Data
}
