/*
 * Category reply. isSelect marks the entry highlighted in the nav list.
 */
package com.zaltavia.module_norriro.data

/** The recipe categories; each has sub-categories. */
class ClassfyData(val busData: List<BusData>?) {
    class BusData(val name: String?, val children: List<String>?) {
        var isSelect = false
    }
}
