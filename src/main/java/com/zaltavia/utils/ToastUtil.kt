/*
 * Keeps the last toast in a field and cancels it before showing a new one, so rapid calls replace
 * each other rather than queue. All toast work runs on the main thread, at once when already there
 * and posted otherwise. showSuccess and showRewardToast only forward to showToast.
 */
package com.zaltavia.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

/**
 * One toast at a time, shown on the main thread. The second argument is the Toast duration
 * (0 short, 1 long).
 */
object ToastUtil {

    private val handler = Handler(Looper.getMainLooper())
    private var toast: Toast? = null

    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String?, type: Int = 0) {
        // A null or empty message shows nothing and leaves the current toast up.
        if (TextUtils.isEmpty(msg)) return
        runOnMain {
            toast?.cancel()
            toast = Toast.makeText(Utils.getAppContext(), msg, if (type == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            toast?.show()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showSuccess(msg: String?, type: Int = 0) = showToast(msg, type)

    @JvmStatic
    @JvmOverloads
    fun showRewardToast(msg: String?, type: Int = 0) = showToast(msg, type)

    @JvmStatic
    fun cancel() {
        runOnMain {
            toast?.cancel()
            toast = null
        }
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post(action)
    }
}
