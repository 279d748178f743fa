/*
 * Turns the current Wi-Fi link speed into a needle angle on a half-turn dial; the runnable reads
 * the speed, then posts the rotation and the done step for the screen.
 */
package app.core.findyr

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.Wifi1WlcsActivity
import com.zaltavia.utils.Utils
import common.core.base.lib.thread.UiHelper

/** The dial reads 0 to 100 Mbps over half a turn. */
private const val DIAL_MBPS = 100

/** The needle angle for a speed in Mbps; an unknown (negative) speed reads 0. */
fun speedDegrees(mbps: Int): Float = mbps.coerceIn(0, DIAL_MBPS) * 180f / DIAL_MBPS

/** The Wi-Fi link speed now, in Mbps (negative when unknown). */
fun wifiLinkSpeed(): Int {
    val wifiManager = Utils.getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    // With no connection info this gives -1, which speedDegrees reads as 0.
    return wifiManager.connectionInfo?.linkSpeed ?: -1
}

/** Measures the link speed off the main thread, then turns the needle to it on the main thread. */
class WlcsSpeedTestRunnable(val activity: Wifi1WlcsActivity) : Runnable {
    override fun run() {
        // For example, 54 Mbps gives 97.2 degrees, and 300 Mbps is capped at 100, giving 180.
        val degrees = speedDegrees(wifiLinkSpeed())
        UiHelper.post(Runnable {
            val needle = activity.findViewById<View>(R.id.iv_pointer)
            // The screen may have closed while the speed was read; in that case nothing is
            // animated.
            if (activity.isFinishing || needle == null) return@Runnable
            Wifi1WlcsActivity.animateRotation(activity, needle, degrees)
            Wifi1WlcsActivity.triggerDone(activity)
        })
    }
}
