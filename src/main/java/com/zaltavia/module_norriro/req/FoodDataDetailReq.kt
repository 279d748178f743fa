/*
 * Carries one value, contentId, a Long fixed when the request is built.
 */
package com.zaltavia.module_norriro.req

class FoodDataDetailReq(val contentId: Long)
