/*
 * Carries a nickname and a balance, both as nullable text.
 */
package com.zaltavia.frame.api.bean

class ZbUserData(val nickname: String?, val balance: String?)
