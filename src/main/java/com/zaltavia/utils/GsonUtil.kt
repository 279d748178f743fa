/*
 * One shared Gson for both directions; null or empty JSON parses to null.
 */
package com.zaltavia.utils

import com.google.gson.Gson

object GsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun GsonString(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> GsonToBean(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
}
