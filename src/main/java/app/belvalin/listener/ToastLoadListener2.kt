package app.belvalin.listener

import app.modules.base.common.util.ToastUtils
import app.lorrorix.common.ad.AdLoader

class ToastLoadListener2 : AdLoader.AdLoadCallback {

    override fun onLoad(msg: String?) {
        ToastUtils.show(msg!!, 1)
    }
}
