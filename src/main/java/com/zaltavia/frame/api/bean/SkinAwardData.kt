/*
 * busData holds one int, coin, from the skin award answer.
 */
package com.zaltavia.frame.api.bean

class SkinAwardData(val busData: BusData) {
    class BusData(val coin: Int)
}
