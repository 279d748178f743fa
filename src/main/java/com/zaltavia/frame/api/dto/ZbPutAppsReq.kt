/*
 * A request body that carries a non-null list of strings named apps.
 */
package com.zaltavia.frame.api.dto

data class ZbPutAppsReq(val apps: List<String>)
