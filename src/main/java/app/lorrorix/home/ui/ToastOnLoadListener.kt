package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import app.lorrorix.common.base.toast.ToastUtils

class ToastOnLoadListener : AdLoader.AdLoadCallback {

    override fun onLoad(msg: String?) {
        ToastUtils.showToast(msg!!, 1)
    }
}
