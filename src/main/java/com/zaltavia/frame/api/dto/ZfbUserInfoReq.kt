/*
 * A request body that carries one auth_code string.
 */
package com.zaltavia.frame.api.dto

data class ZfbUserInfoReq(val auth_code: String)
