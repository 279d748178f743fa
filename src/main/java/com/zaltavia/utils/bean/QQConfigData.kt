/*
 * busData, if present, has three nullable strings: app id, key and group number.
 */
package com.zaltavia.utils.bean

/** The QQ settings (config/introduce/android): app id and key for QQ share, the users' QQ group. */
class QQConfigData(val busData: BusData?) {
    class BusData(val qq_app_id: String?, val qq_app_key: String?, val qq_number_group: String?)
}
