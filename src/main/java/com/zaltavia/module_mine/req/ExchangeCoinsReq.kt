/*
 * A request carrying one integer cash amount, sent as the field cash.
 */
package com.zaltavia.module_mine.req

data class ExchangeCoinsReq(val cash: Int)
