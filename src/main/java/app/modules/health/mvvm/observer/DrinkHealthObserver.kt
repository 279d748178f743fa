/*
 * Subscribed to the drink screen's health-state request, it posts the whole RespDTO unchanged.
 * Whoever observes healthData does the unwrapping, and errors are left to BaseObserver.
 */
package app.modules.health.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.mvvm.viewmodel.DrinkWaterViewModel

/** Today's health state, handed to the screen through [DrinkWaterViewModel.healthData]. */
class DrinkHealthObserver(private val viewModel: DrinkWaterViewModel) : BaseObserver<RespDTO<HealthViewData>>(viewModel) {
    override fun onNext(t: RespDTO<HealthViewData>) {
        viewModel.healthData.value = t
    }
}
