/*
 * A request body that names one task by its integer id.
 */
package com.zaltavia.frame.api.dto

data class TaskStatusReq(val task_id: Int)
