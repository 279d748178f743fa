/*
 * A single shared instance; every click, from any view, asks RouterHelper to navigate to
 * RoutePath.contact_us_v.
 */
package lib.core.findyr.fragment

import android.view.View
import app.common.router.RouterHelper
import com.zaltavia.frame.api.config.RoutePath

/** The mine tab's entry opens its screen. */
object ContactUsClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouterHelper.navigate(RoutePath.contact_us_v)
    }
}
