/*
 * code is an int, while the task list and each task's fields are nullable.
 */
package com.zaltavia.frame.api.bean

/** A page of the fast-task service's tasks. */
class DyTaskData(val code: Int, val data: ArrayList<BusData>?) {
    class BusData(val title: String?, val reward: String?, val url: String?)
}
