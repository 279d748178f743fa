package app.belvalin.listener

import app.common.toast.ToastUtils
import app.ad.callback.LoadCallback

class ToastLoadListener:LoadCallback {
    override fun onLoad(s: String?) {
        ToastUtils.showToast(s!!, 1)
    }

}
