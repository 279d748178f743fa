/*
 * A request body that carries a single integer type field.
 */
package com.zaltavia.frame.api.dto

data class BubbleTypeReq(val type: Int)
