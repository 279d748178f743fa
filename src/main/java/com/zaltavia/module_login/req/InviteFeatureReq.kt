/*
 * Request payload holding a single feature string.
 */
package com.zaltavia.module_login.req

data class InviteFeatureReq(val feature: String)
