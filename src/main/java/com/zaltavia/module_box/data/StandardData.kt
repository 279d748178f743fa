/*
 * A response with one nullable result of BMI, normal BMI, ideal weight and level, all strings.
 */
package com.zaltavia.module_box.data

/** jisuapi weight/bmi: body mass index, its range and the standard weight for the height. */
class StandardData(val status: Int, val msg: String?, val result: Result?) {
    class Result(val bmi: String?, val normbmi: String?, val idealweight: String?, val level: String?)
}
