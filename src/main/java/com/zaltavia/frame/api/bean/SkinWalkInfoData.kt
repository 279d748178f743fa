/*
 * busData holds two ints, the step count and the coins.
 */
package com.zaltavia.frame.api.bean

class SkinWalkInfoData(val busData: BusData) {
    class BusData(val step: Int, val coin: Int)
}
