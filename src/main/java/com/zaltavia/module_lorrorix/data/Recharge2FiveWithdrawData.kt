/*
 * Immutable value holder with one boolean flag, isComplete, compared by value.
 */
package com.zaltavia.module_lorrorix.data

data class Recharge2FiveWithdrawData(val isComplete: Boolean)
