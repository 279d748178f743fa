package com.zaltavia.frame.api.dto

/** One page of a task-type tab of the crowdsourcing list. */
data class ZbNewTaskListReq(val current_page: Int, val task_type: Int)
