package app.belvalin.listener

import app.common.toast.ToastUtils
import app.lorrorix.common.ad.AdLoader

class ReportLoadListener:AdLoader.AdLoadCallback {
    override fun onLoad(s: String?) {
        ToastUtils.showToast(s!!, 1)
    }

}
