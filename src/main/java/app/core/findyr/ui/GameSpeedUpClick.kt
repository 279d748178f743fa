/*
 * Click handler that asks RouterHelper to open the RoutePath.Wifi1_wljs_v route on every click,
 * whatever view was clicked.
 */
package app.core.findyr.ui

import android.view.View
import app.common.router.RouterHelper
import com.zaltavia.frame.api.config.RoutePath
import com.zaltavia.module_lorrorix.fragment.Wifi1WlcsFragment

/** The speed-up row opens the network acceleration screen. */
class GameSpeedUpClick(val fragment: Wifi1WlcsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        RouterHelper.navigate(RoutePath.Wifi1_wljs_v)
    }
}
