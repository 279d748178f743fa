/*
 * A request body that holds only an integer type.
 */
package com.zaltavia.frame.api.dto

data class ScanCreateOrderReq(val type: Int)
