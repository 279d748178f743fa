/*
 * Shows the message from an ad load as a toast.
 */
package app.belvalin.listener

import com.zaltavia.utils.ToastUtil
import app.lorrorix.common.ad.AdLoader

class ToastLoadListener:AdLoader.AdLoadCallback {
    override fun onLoad(msg: String?) {
        ToastUtil.showToast(msg!!, 1)
    }

}
