package app.lorrorix.home.ui

import app.lorrorix.base.utils.toast.ToastUtils
import app.lorrorix.common.ad.AdLoader

class AdLoadListener : AdLoader.AdLoadCallback {
    /**
     * The !! throws on a null message before any toast is shown.
     */
    override fun onLoad(s: String?) {
        ToastUtils.show(s!!, 1)
    }
}
