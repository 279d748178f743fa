/*
 * Carries the bound user's id and nickname inside a nullable busData.
 */
package com.zaltavia.module_login.data

/** getDeviceBindUser's answer: the user this device is bound to. */
class DeviceBindUserData(val busData: BusData?) {
    class BusData(val user_id: Int, val nickname: String?)
}
