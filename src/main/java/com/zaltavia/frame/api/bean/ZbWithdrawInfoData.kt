/*
 * Carries a balance as nullable text, with no other fields present.
 */
package com.zaltavia.frame.api.bean

class ZbWithdrawInfoData(val balance: String?)
