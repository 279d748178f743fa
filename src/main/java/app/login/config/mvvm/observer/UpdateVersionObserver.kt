/*
 * Observer that posts the update check's busData to updateVersionEvent. The view model is passed
 * to BaseObserver too, and a null event is skipped.
 */
package app.login.config.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.UpdateVersion2Data
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel

class UpdateVersionObserver(private val viewModel: LoginViewModel) : BaseObserver<RespDTO<BusDataDTO<UpdateVersion2Data>>>(viewModel) {
    override fun onNext(t: RespDTO<BusDataDTO<UpdateVersion2Data>>) {
        viewModel.updateVersionEvent?.value = t.data.busData
    }
}
