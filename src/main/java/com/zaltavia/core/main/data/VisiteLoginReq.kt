package com.zaltavia.core.main.data

import com.zaltavia.frame.api.bean.DeviceIdDada

/** Visitor login: the device identifies the user. */
data class VisiteLoginReq(val device_info: DeviceIdDada)
