package app.lorrorix.home.ui

import com.zaltavia.utils.ToastUtil
import app.lorrorix.common.ad.AdLoader

class AdLoadListener : AdLoader.AdLoadCallback {
    /**
     * The !! throws on a null message before any toast is shown.
     */
    override fun onLoad(s: String?) {
        ToastUtil.showToast(s!!, 1)
    }
}
