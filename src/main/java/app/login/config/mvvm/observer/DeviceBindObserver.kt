/*
 * Observer that publishes a device-binding reply's busData into deviceBindUserEvent. BaseObserver
 * gets the model and toast flag passed in, and a null event skips the update.
 */
package app.login.config.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_login.data.DeviceBindUserData
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel

class DeviceBindObserver(private val viewModel: LoginViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<RespDTO<DeviceBindUserData>>(model, isShowToast) {
    override fun onNext(t: RespDTO<DeviceBindUserData>) {
        viewModel.deviceBindUserEvent?.value = t.data.busData
    }
}
