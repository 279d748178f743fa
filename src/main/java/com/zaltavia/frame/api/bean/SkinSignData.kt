/*
 * busData carries three ints: is_get, coin and days.
 */
package com.zaltavia.frame.api.bean

class SkinSignData(val busData: BusData) {
    class BusData(val is_get: Int, val coin: Int, val days: Int)
}
