/*
 * Ad load callback that shows the given message as a toast; the message must be non-null.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.zaltavia.utils.ToastUtil

class ToastOnLoadListener : AdLoader.AdLoadCallback {

    override fun onLoad(msg: String?) {
        ToastUtil.showToast(msg!!, 1)
    }
}
