/*
 * Category tabs reply; CategoryListObserver passes a null list on as empty.
 */
package com.zaltavia.module_norriro.data

/** The home categories (tabs) of the recipe skin. */
class HomeData(val busData: List<BusData>?) {
    class BusData(val categoryName: String?)
}
