/*
 * Applies fetched health data to EveryDaySportFragment: it stores the sport section, keeps the
 * response's time as multipler, then refreshes the play status from that sport data.
 */
package app.belvalin.listener

import androidx.lifecycle.Observer
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment

class EverySportObserver(
        private val fragment: EveryDaySportFragment
) : Observer<RespDTO<HealthViewData>> {
    override fun onChanged(dto: RespDTO<HealthViewData>) {
        fragment.sportData = dto.data.busData.sport
        fragment.multipler = dto.time
        fragment.setPlayStatus(fragment.sportData!!)
    }
}
