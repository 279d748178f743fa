/*
 * The list may be null; the rank, the caller's coins and each item's coin are plain ints.
 */
package com.zaltavia.frame.api.bean

/** The skin rank: the users by coins, most first, and the caller's place and coins. */
class SkinRankData(val busData: BusData) {
    class BusData(val list: List<Item>?, val my_rank: Int, val my_coin: Int)

    class Item(val nickname: String?, val coin: Int)
}
