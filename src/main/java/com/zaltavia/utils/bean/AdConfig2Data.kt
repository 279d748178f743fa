package com.zaltavia.utils.bean

class AdConfig2Data(val busData: BusData) {
    class BusData
    class Ads
}
