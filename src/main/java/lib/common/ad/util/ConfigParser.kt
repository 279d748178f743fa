package lib.common.ad.util

import com.google.gson.JsonParser
import com.zaltavia.utils.GsonUtil

/** Ad settings stored as JSON. */
object ConfigParser {
    /** The entries of a JSON array, each read as [cls]. */
    @JvmStatic
    fun <T> parseList(json: String, cls: Class<T>): List<T> =
        JsonParser.parseString(json).asJsonArray.map { GsonUtil.GsonToBean(it.toString(), cls) }
}
