/*
 * Login payload built by LoginViewModel.login from the device id, device model and profile fields.
 */
package com.zaltavia.module_login.req

data class LoginReq(val device_no: String?, val device_info: String?, val open_id: String?, val nickname: String?, val headimgurl: String?, val sex: Int?)
