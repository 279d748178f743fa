/*
 * A request body that carries only the system_info string.
 */
package com.zaltavia.frame.api.dto

data class DeviceBindUserReq(val system_info: String)
