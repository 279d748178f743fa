/*
 * A response holder with status, message and one nullable result of province, city and area code.
 */
package com.zaltavia.module_box.data

/** jisuapi areacode/city2code: the telephone area code of a city. */
class AreaCode(val status: Int, val msg: String?, val result: Result?) {
    class Result(val province: String?, val city: String?, val areacode: String?)
}
