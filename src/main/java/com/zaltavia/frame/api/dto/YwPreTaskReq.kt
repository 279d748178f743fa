package com.zaltavia.frame.api.dto

/** Reports pre-task [id]: [complete] when its condition was met. */
data class YwPreTaskReq(val id: Int, val complete: Boolean)
