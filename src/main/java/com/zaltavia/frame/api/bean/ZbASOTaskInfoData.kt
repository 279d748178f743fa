package com.zaltavia.frame.api.bean

class ZbASOTaskInfoData {
    class Data
}
