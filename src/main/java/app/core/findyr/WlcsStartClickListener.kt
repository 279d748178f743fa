/*
 * Click listener that hands the screen to Wifi1WlcsActivity.triggerSpeedTest, with no checks of
 * its own.
 */
package app.core.findyr

import android.view.View
import com.zaltavia.module_lorrorix.Wifi1WlcsActivity

/** "Start" runs the speed test. */
class WlcsStartClickListener(val activity: Wifi1WlcsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Wifi1WlcsActivity.triggerSpeedTest(activity)
    }
}
