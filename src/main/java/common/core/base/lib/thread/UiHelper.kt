/*
 * Keeps one handler bound to the main looper, so post can be called from any thread and queues the
 * runnable to run later on the UI thread.
 */
package common.core.base.lib.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread, e.g. from a JS bridge or a worker thread. */
object UiHelper {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(r: Runnable) {
        handler.post(r)
    }
}
