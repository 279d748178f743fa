/*
 * Subscribed to the sport screen's health-state request, it posts the whole RespDTO unchanged.
 * Unwrapping is left to observers of healthData, and errors to BaseObserver.
 */
package app.modules.health.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.mvvm.viewmodel.EveryDaySportViewModel

/** Today's health state, handed to the screen through [EveryDaySportViewModel.healthData]. */
class SportHealthObserver(private val viewModel: EveryDaySportViewModel) : BaseObserver<RespDTO<HealthViewData>>(viewModel) {
    override fun onNext(t: RespDTO<HealthViewData>) {
        viewModel.healthData.value = t
    }
}
