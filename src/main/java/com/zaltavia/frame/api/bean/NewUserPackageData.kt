/*
 * Its busData is declared non-null and has no fields of its own.
 */
package com.zaltavia.frame.api.bean

class NewUserPackageData(val busData: BusData) {
    class BusData
}
