/*
 * A request body that names one double card by its integer id.
 */
package com.zaltavia.frame.api.dto

data class YwDoubleCardIdReq(val id: Int)
