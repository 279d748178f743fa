/*
 * A request body of an integer task id and the system_info string.
 */
package com.zaltavia.frame.api.dto

data class YwGetTaskReq(val task_id: Int, val system_info: String)
