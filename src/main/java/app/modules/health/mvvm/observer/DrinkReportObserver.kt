/*
 * Cancels the loading dialog on both paths: on success before posting busData, and on failure
 * before BaseObserver's own error handling. The wait indicator therefore closes whether the report
 * succeeds or fails.
 */
package app.modules.health.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_earn_health.data.ReportHealthData
import com.zaltavia.module_earn_health.mvvm.viewmodel.DrinkWaterViewModel
import com.zaltavia.view.dialog.LoadingDialog

/** The answer to a report, handed to the screen through [DrinkWaterViewModel.busData]; a failed report ends the wait. */
class DrinkReportObserver(private val viewModel: DrinkWaterViewModel) : BaseObserver<RespDTO<ReportHealthData>>(viewModel) {
    override fun onNext(t: RespDTO<ReportHealthData>) {
        LoadingDialog.cancel()
        viewModel.busData.value = t.data.busData
    }

    override fun onError(e: Throwable) {
        LoadingDialog.cancel()
        super.onError(e)
    }
}
