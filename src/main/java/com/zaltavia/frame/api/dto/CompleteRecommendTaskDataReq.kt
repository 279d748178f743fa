/*
 * A request body that carries only an integer index.
 */
package com.zaltavia.frame.api.dto

data class CompleteRecommendTaskDataReq(val index: Int)
