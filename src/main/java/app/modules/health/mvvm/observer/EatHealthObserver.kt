/*
 * Subscribed to the eat screen's health-state request, it posts the whole RespDTO unchanged.
 * Observers of healthData do the unwrapping, and errors are left to BaseObserver.
 */
package app.modules.health.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.mvvm.viewmodel.EatSubsidyViewModel

/** Today's health state, handed to the screen through [EatSubsidyViewModel.healthData]. */
class EatHealthObserver(private val viewModel: EatSubsidyViewModel) : BaseObserver<RespDTO<HealthViewData>>(viewModel) {
    override fun onNext(t: RespDTO<HealthViewData>) {
        viewModel.healthData.value = t
    }
}
