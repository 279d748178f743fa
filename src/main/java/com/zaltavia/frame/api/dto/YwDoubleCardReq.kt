/*
 * Has the same shape as YwDoubleCardIdReq: a single integer id field.
 */
package com.zaltavia.frame.api.dto

data class YwDoubleCardReq(val id: Int)
