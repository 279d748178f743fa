/*
 * The list and each Data's title, market name and price may be null, while id and icon are
 * declared non-null.
 */
package com.zaltavia.frame.api.bean

/** A page of ASO (app-store) tasks and the number of pages. */
class ZbASOTaskInfoData(val list: ArrayList<Data>?, val total_page: Int) {
    class Data(val id: Int, val icon: String, val title: String?, val market_name: String?, val no_vip_price: String?)
}
