/*
 * Within BusData only url may be null; the other fields are declared non-null.
 */
package com.zaltavia.frame.api.bean

/** An offer-wall app task: icon, name and reward. */
class AylListData {
    class BusData(val appIcon: String, val appName: String, val price: String, val url: String?)
}
