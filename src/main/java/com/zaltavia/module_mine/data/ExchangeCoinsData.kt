/*
 * Coin exchange response: the coins and the money, under busData.
 */
package com.zaltavia.module_mine.data

class ExchangeCoinsData(val busData: BusData) {
    class BusData(val coin: Int, val money: String?)
}
