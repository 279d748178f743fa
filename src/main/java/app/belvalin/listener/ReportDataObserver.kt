/*
 * Observes a report result, moves the fragment on to the result's next busData and redraws from
 * it.
 */
package app.belvalin.listener

import androidx.lifecycle.Observer
import com.zaltavia.module_earn_health.data.ReportHealthData
import com.zaltavia.module_earn_health.fragment.EatSubsidyFragment

class ReportDataObserver(private val fragment: EatSubsidyFragment) : Observer<ReportHealthData.BusData> {

    override fun onChanged(t: ReportHealthData.BusData) {
        fragment.apply {
            busData = t.next
            // next must be non-null, or the !! throws before the update.
            updateBusData(busData!!)
        }
    }
}
