/*
 * Order request body: an amount as text, an integer type and a flag.
 */
package com.zaltavia.frame.api.dto

data class ZbOrderReq(val amount: String, val type: Int, val flag: Int)
