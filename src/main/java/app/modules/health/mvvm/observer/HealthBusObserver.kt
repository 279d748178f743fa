/*
 * Unlike the screen observers, which post the whole reply, this one unwraps it. Observers of
 * HealthViewModel.busData get the summary itself, and errors are left to BaseObserver.
 */
package app.modules.health.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.mvvm.viewmodel.HealthViewModel

/** The health summary, handed on through [HealthViewModel.busData]. */
class HealthBusObserver(private val viewModel: HealthViewModel) : BaseObserver<RespDTO<HealthViewData>>(viewModel) {
    override fun onNext(t: RespDTO<HealthViewData>) {
        viewModel.busData.value = t.data.busData
    }
}
