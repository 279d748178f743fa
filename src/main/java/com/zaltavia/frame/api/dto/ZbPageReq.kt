/*
 * A request body that carries one integer page number.
 */
package com.zaltavia.frame.api.dto

data class ZbPageReq(val page: Int)
