/*
 * Plain response holder; list may be null, and showGoods draws nothing for a null list.
 */
package com.zaltavia.module_e_commerce.data

/** One page of goods: the home list, a search or similar goods. */
class E_C_HomeData(val list: List<Item>?, val totalNum: Int, val pageId: String?) {
    class Item(val id: String, val title: String, val actualPrice: String?)
}
