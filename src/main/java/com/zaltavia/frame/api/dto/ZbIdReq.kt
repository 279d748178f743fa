package com.zaltavia.frame.api.dto

/** A skin configuration asked for by id. */
data class ZbIdReq(val id: String)
