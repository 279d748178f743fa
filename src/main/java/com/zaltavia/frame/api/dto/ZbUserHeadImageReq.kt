/*
 * A request body that carries one head_img string and nothing else.
 */
package com.zaltavia.frame.api.dto

data class ZbUserHeadImageReq(val head_img: String)
