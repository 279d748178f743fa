/*
 * Observes the health-data response, stores its busData on the fragment and redraws from it.
 */
package app.belvalin.listener

import androidx.lifecycle.Observer
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.EatSubsidyFragment

class EatDataObserver(private val fragment: EatSubsidyFragment) : Observer<RespDTO<HealthViewData>> {

    override fun onChanged(t: RespDTO<HealthViewData>) {
        fragment.apply {
            busData = t.data.busData
            // The field is assigned first, so updateBusData receives the field's value, which must
            // be non-null.
            updateBusData(busData!!)
        }
    }
}
