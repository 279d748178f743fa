/*
 * A response with one nullable result: the type, the source text and the converted rcontent.
 */
package com.zaltavia.module_box.data

/** jisuapi fontconvert/convert: the text converted to the asked type. */
class ConvertData(val status: Int, val msg: String?, val result: Result?) {
    class Result(val type: String?, val content: String?, val rcontent: String?)
}
