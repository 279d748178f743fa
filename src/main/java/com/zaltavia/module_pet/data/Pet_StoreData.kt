/*
 * HomeFragment shows each Item's title and price; a tap opens its detail.
 */
package com.zaltavia.module_pet.data

/** One page of pet goods found in the store. */
class Pet_StoreData(val list: List<Item>?, val totalNum: Int) {
    class Item(val id: String, val title: String, val actualPrice: String?)
}
