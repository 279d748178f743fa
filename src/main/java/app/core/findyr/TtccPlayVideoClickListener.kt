/*
 * Click listener that hands the Ttcc screen to its static loadAd, with no checks of its own.
 */
package app.core.findyr

import android.view.View
import com.zaltavia.module_lorrorix.Wifi1TtccActivity

/** "Play video" starts the screen's award ad. */
class TtccPlayVideoClickListener(val activity: Wifi1TtccActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Wifi1TtccActivity.loadAd(activity)
    }
}
