package com.zaltavia.frame.api.bean

/** The device description of DeviceUtils.getDeviceInfo. */
class DeviceIdDada(
    val android_id: String?,
    val device_id: String?,
    val brand: String?,
    val model: String?,
    val os_version: String?
)
