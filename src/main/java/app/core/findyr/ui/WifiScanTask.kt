/*
 * Runnable that maps wifiLinkSpeed() to a needle angle with speedDegrees and posts
 * Wifi1WlcsFragment.rotate for the iv_pointer view.
 */
package app.core.findyr.ui

import android.view.View
import app.core.findyr.speedDegrees
import app.core.findyr.wifiLinkSpeed
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1WlcsFragment
import common.core.base.lib.thread.UiHelper

/** Measures the link speed off the main thread, then turns the needle to it on the main thread. */
class WifiScanTask(val fragment: Wifi1WlcsFragment) : Runnable {
    override fun run() {
        val degrees = speedDegrees(wifiLinkSpeed())
        UiHelper.post(Runnable {
            // The needle is looked up only when the post runs, so a fragment whose view was
            // destroyed in between is skipped.
            val needle = fragment.view?.findViewById<View>(R.id.iv_pointer) ?: return@Runnable
            Wifi1WlcsFragment.rotate(fragment, needle, degrees)
        })
    }
}
