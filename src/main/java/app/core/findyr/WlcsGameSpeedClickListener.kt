/*
 * Click listener that opens the Wifi1_wljs_v route through RouterHelper with no extra, the same
 * target as WlcsWifiSpeedClickListener.
 */
package app.core.findyr

import android.view.View
import app.common.router.RouterHelper
import com.zaltavia.frame.api.config.RoutePath
import com.zaltavia.module_lorrorix.Wifi1WlcsActivity

/** The speed-up row opens the network acceleration screen. */
class WlcsGameSpeedClickListener(val activity: Wifi1WlcsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RouterHelper.navigate(RoutePath.Wifi1_wljs_v)
    }
}
