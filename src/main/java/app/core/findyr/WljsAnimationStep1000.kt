/*
 * Runnable that marks the first of the screen's four progress rows as finished.
 */
package app.core.findyr

import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.Wifi1WljsActivity

/** Row 1 is done: its spinner gives way to its tick. */
class WljsAnimationStep1000(val activity: Wifi1WljsActivity) : Runnable {
    override fun run() {
        // Once the screen is finishing nothing changes, and a missing view is skipped.
        if (activity.isFinishing) return
        activity.findViewById<SVGAImageView>(R.id.svg1)?.visibility = View.GONE
        activity.findViewById<ImageView>(R.id.iv_right1)?.visibility = View.VISIBLE
    }
}
