/*
 * A picture page: errno, total as text, nullable id-url pictures.
 */
package com.zaltavia.module_wallpaper.data

/** One page of a 360 wallpaper channel. */
class WallpaperListData(val errno: String?, val total: String?, val data: List<BusData>?) {
    class BusData(val id: String, val url: String)
}
