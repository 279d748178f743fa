package com.zaltavia.utils.bean

/** The GroMore ad settings. */
class AdGromoreConfigData {
    /** One ad slot: its type (4: interstitial) and code. */
    class BusData(val type_id: Int?, val code: String)
}
