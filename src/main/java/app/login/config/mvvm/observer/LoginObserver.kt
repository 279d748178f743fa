/*
 * Observer that pushes a login reply's busData into loginEvent. The same view model is handed to
 * BaseObserver as its model.
 */
package app.login.config.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.core.main.data.LoginData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel

class LoginObserver(private val viewModel: LoginViewModel) : BaseObserver<RespDTO<BusDataDTO<LoginData>>>(viewModel) {
    override fun onNext(t: RespDTO<BusDataDTO<LoginData>>) {
        viewModel.loginEvent?.value = t.data.busData
    }
}
