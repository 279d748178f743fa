package app.belvalin.listener

import com.zaltavia.utils.ToastUtil
import app.lorrorix.common.ad.AdLoader

class ReportLoadListener:AdLoader.AdLoadCallback {
    override fun onLoad(s: String?) {
        ToastUtil.showToast(s!!, 1)
    }

}
