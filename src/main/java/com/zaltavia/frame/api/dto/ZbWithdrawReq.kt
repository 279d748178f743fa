/*
 * A request body that carries only an integer type field.
 */
package com.zaltavia.frame.api.dto

data class ZbWithdrawReq(val type: Int)
