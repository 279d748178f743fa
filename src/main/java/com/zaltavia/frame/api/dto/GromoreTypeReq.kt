/*
 * Request data with a single Int type and no other fields.
 */
package com.zaltavia.frame.api.dto

data class GromoreTypeReq(
    val type: Int
)
