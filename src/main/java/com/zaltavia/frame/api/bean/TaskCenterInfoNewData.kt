package com.zaltavia.frame.api.bean

class TaskCenterInfoNewData(val busData: BusData) {
    class BusData
    class Common
    class Recommend
}
