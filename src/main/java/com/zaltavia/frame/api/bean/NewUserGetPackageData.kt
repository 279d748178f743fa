/*
 * Wraps a non-null busData whose class declares no fields.
 */
package com.zaltavia.frame.api.bean

class NewUserGetPackageData(val busData: BusData) {
    class BusData
}
