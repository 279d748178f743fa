/*
 * Carries under busData a version's number and name, notes text, apk link and update type.
 */
package com.zaltavia.frame.api.bean

class UpdateVersionData(val busData: BusData) {
    class BusData(
        val version_number: Int,
        val version: String,
        val content: String,
        val apk_url: String,
        val update_type: Int
    )
}
