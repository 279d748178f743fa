/*
 * busData lists styles, each with a nullable id and ads of an id and code.
 */
package com.zaltavia.utils.bean

class AdConfig2Data(val busData: BusData) {
    /** The ad styles of the app, each with its ads. */
    class BusData(val styles: List<Style>?)

    class Style(val style_id: String?, val ads: ArrayList<Ads>?)

    class Ads(val ad_id: String?, val code: String?)
}
