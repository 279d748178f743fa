package app.belvalin.listener

import app.common.toast.ToastUtils
import app.ad.AdLoadHelper

class ReportLoadListener:AdLoadHelper.LoadListener {
    override fun onLoad(s: String?) {
        ToastUtils.showToast(s!!, 1)
    }

}
