/*
 * Observer that sets packagesEvent to the packages reply's busData, skipping the update when that
 * event is null.
 */
package app.login.config.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_login.data.PackagesData
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel

class PackagesObserver(private val viewModel: LoginViewModel) : BaseObserver<RespDTO<PackagesData>>(viewModel) {
    override fun onNext(t: RespDTO<PackagesData>) {
        viewModel.packagesEvent?.value = t.data.busData
    }
}
