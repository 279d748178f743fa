/*
 * HomeFragment lists each BusData's url as a row's text.
 */
package com.zaltavia.module_pet.data

/** One page of the 360 wallpaper list. */
class Pet_WallpaperListData(val total: String?, val data: List<BusData>) {
    class BusData(val id: String, val url: String)
}
