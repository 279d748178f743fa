/*
 * HomeFragment reads the nullable list's titles, treating null as empty.
 */
package com.zaltavia.module_pet.data

/** One page of keep-pet articles or FAQs, and how many there are in all. */
class Pet_KeepPetsData(val list: List<Item>?, val total: Int) {
    class Item(val id: String, val title: String)
}
