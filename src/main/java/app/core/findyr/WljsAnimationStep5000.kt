/*
 * Runnable that finishes the fourth and last progress row and moves on to the done screen.
 */
package app.core.findyr

import android.view.View
import android.widget.ImageView
import app.common.router.RouterHelper
import com.opensource.svgaplayer.SVGAImageView
import com.zaltavia.frame.api.config.RoutePath
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.Wifi1WljsActivity

/** The last row is done: its tick shows and the done screen takes over. */
class WljsAnimationStep5000(val activity: Wifi1WljsActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        activity.findViewById<SVGAImageView>(R.id.svg4)?.visibility = View.GONE
        activity.findViewById<ImageView>(R.id.iv_right4)?.visibility = View.VISIBLE
        // The done screen opens before this one finishes, so going back from it does not return
        // here.
        RouterHelper.navigate(RoutePath.Wifi1_wljs_finish_v)
        activity.finish()
    }
}
