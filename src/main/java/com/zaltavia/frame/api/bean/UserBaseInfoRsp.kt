/*
 * Wraps one BusData in busData, whose four text fields are all nullable with null defaults.
 */
package com.zaltavia.frame.api.bean

class UserBaseInfoRsp(val busData: BusData) {
    /** The user's name, coins, cash balance (yuan) and the coins' worth in yuan. */
    class BusData(val nickname: String? = null, val coin: String? = null, val money: String? = null, val balance: String? = null)
}
