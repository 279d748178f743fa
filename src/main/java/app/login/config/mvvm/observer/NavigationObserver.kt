/*
 * Observer that sets navigationEvent to the navigation reply's busData. The same view model serves
 * BaseObserver, and a null event skips the update.
 */
package app.login.config.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.core.main.data.NavigationData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel

class NavigationObserver(private val viewModel: LoginViewModel) : BaseObserver<RespDTO<BusDataDTO<NavigationData>>>(viewModel) {
    override fun onNext(t: RespDTO<BusDataDTO<NavigationData>>) {
        viewModel.navigationEvent?.value = t.data.busData
    }
}
