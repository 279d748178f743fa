/*
 * Each call does one lookup and caches nothing; a missing key or bundle gives null, and a value of
 * any type comes back as its string.
 */
package app.channel.info.reader

import android.content.Context
import android.content.pm.PackageManager

/** The build's channel values, from the manifest's application meta-data. */
object ChannelInfoReader {
    @JvmStatic
    fun getValue(context: Context, key: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString()
    }
}
