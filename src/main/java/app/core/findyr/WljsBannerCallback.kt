/*
 * BannerAdLoader listener for Wifi1WljsActivity that only toggles the visibility of the fl_banner
 * frame.
 */
package app.core.findyr

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.anythink.nativead.api.ATNative
import app.core.ad.loader.BannerAdLoader
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.Wifi1WljsActivity

/** Shows the banner frame when an ad came, and folds it away when none did. */
class WljsBannerCallback(val activity: Wifi1WljsActivity, val context: Context) : BannerAdLoader.Listener {
    override fun onSuccess(atNative: ATNative?) {
        // If the layout has no fl_banner, this does nothing.
        activity.findViewById<ViewGroup>(R.id.fl_banner)?.visibility = View.VISIBLE
    }

    override fun onError() {
        // GONE rather than INVISIBLE, so the empty frame takes no room.
        activity.findViewById<ViewGroup>(R.id.fl_banner)?.visibility = View.GONE
    }
}
