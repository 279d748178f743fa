/*
 * One shared main-looper Handler runs the delayed blocks. The receiver is ignored, so any object
 * can call postDelayed.
 */
package com.zaltavia.frame.common.extensions

import android.os.Handler
import android.os.Looper

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread after [delayMillis]. */
fun Any.postDelayed(delayMillis: Long, block: Runnable) {
    mainHandler.postDelayed(block, delayMillis)
}
