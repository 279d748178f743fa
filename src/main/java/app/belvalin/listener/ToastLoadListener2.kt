package app.belvalin.listener

import app.modules.base.common.util.ToastUtils
import app.modules.shared.loader.ContentLoader

class ToastLoadListener2 : ContentLoader.LoadCallback {

    override fun onLoad(msg: String?) {
        ToastUtils.show(msg!!, 1)
    }
}
