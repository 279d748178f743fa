/*
 * A response with a nullable list of results, each a province, city, town, address and post code,
 * all nullable.
 */
package com.zaltavia.module_box.data

/** jisuapi zipcode/addr2code and zipcode/query: addresses with their post codes. */
class PostCodeData(val status: Int, val msg: String?, val result: List<Result>?) {
    class Result(val province: String?, val city: String?, val town: String?, val address: String?, val zipcode: String?)
}
