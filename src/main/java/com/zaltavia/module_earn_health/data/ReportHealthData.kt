/*
 * Mutable holder of a report's answer with defaults everywhere; its next part has the same type as
 * HealthViewData.BusData, so code that reads a page state can read it too.
 */
package com.zaltavia.module_earn_health.data

/** The answer to a health report: what was credited ([BusData.current]) and the state after it ([BusData.next]). */
class ReportHealthData {
    var busData: BusData = BusData()

    class BusData {
        var current: Current = Current()
        var next: HealthViewData.BusData = HealthViewData.BusData()
    }

    /** The reported item ([id], [action]) and its reward: [multiple_amount] is the amount times [inspire_multiple]. */
    class Current {
        var id: String = ""
        var action: String = ""
        var is_coin: Int = 0
        var inspire_multiple: Int = 1
        /**
         * For example, an amount of 10 at inspire_multiple 3 gives 30.
         */
        var multiple_amount: String = ""
    }
}
