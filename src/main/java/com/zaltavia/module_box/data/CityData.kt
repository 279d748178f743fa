/*
 * A response holding a nullable list of places; each place has a non-null id and name and nullable
 * codes.
 */
package com.zaltavia.module_box.data

/** jisuapi area/province and area/city: the places one level below a parent. */
class CityData(val status: Int, val msg: String?, val result: List<Result>?) {
    class Result(val id: String, val name: String, val parentid: String?, val areacode: String?, val zipcode: String?)
}
