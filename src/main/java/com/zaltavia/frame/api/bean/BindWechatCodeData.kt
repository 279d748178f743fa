/*
 * One boolean, reload, parsed from the bind-code answer.
 */
package com.zaltavia.frame.api.bean

class BindWechatCodeData(val reload: Boolean)
