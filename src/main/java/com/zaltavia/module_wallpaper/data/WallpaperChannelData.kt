/*
 * A channel response: errno plus a nullable list of id-name channels.
 */
package com.zaltavia.module_wallpaper.data

/** The 360 wallpaper channels ("errno" "0" when the call worked). */
class WallpaperChannelData(val errno: String?, val data: List<BusData>?) {
    class BusData(val id: String, val name: String)
}
