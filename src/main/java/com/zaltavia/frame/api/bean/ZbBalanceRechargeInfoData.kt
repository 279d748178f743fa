/*
 * Carries a single balance as nullable text, with no other fields.
 */
package com.zaltavia.frame.api.bean

class ZbBalanceRechargeInfoData(val balance: String?)
