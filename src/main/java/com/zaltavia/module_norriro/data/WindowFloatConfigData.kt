/*
 * Reply whose inner BusData has no fields; FloatConfigObserver passes on only a non-null one.
 */
package com.zaltavia.module_norriro.data

/** The floating window config of the recipe home. */
class WindowFloatConfigData(val busData: BusData?) {
    class BusData
}
