/*
 * Each click navigates through RouterHelper to RoutePath.withdraw_v, ignoring the clicked view and
 * keeping no state.
 */
package lib.core.findyr.fragment

import android.view.View
import app.common.router.RouterHelper
import com.zaltavia.frame.api.config.RoutePath

/** The mine tab's entry opens its screen. */
object WithdrawClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouterHelper.navigate(RoutePath.withdraw_v)
    }
}
