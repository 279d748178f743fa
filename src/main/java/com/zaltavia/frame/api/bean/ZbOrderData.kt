/*
 * Carries one order number as nullable text and nothing else.
 */
package com.zaltavia.frame.api.bean

class ZbOrderData(val order_no: String?)
