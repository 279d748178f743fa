/*
 * Click handler that passes its fragment to the static Wifi1WlcsFragment.scanWifi on every click,
 * whatever view was clicked.
 */
package app.core.findyr.ui

import android.view.View
import com.zaltavia.module_lorrorix.fragment.Wifi1WlcsFragment

/** "Start" runs the speed test. */
class StartCsClick(val fragment: Wifi1WlcsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Wifi1WlcsFragment.scanWifi(fragment)
    }
}
