/*
 * A request body that holds only an integer type.
 */
package com.zaltavia.frame.api.dto

data class BoxReq(val type: Int)
