/*
 * Observer that pushes the WeChat login reply's busData into wechatLoginEvent. Unlike
 * LoginObserver, it takes the BaseObserver model and the toast flag as separate arguments.
 */
package app.login.config.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.core.main.data.LoginData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel

class WechatLoginObserver(private val viewModel: LoginViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<RespDTO<BusDataDTO<LoginData>>>(model, isShowToast) {
    override fun onNext(t: RespDTO<BusDataDTO<LoginData>>) {
        viewModel.wechatLoginEvent?.value = t.data.busData
    }
}
