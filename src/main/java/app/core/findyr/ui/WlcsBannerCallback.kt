/*
 * Banner ad listener that toggles the speed-test fragment's fl_banner frame by the outcome of the
 * banner load.
 */
package app.core.findyr.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core.ad.loader.BannerAdLoader
import com.anythink.nativead.api.ATNative
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1WlcsFragment

/** Shows the banner frame when an ad came, and folds it away when none did. */
class WlcsBannerCallback(val fragment: Wifi1WlcsFragment, val context: Context) : BannerAdLoader.Listener {
    override fun onSuccess(atNative: ATNative?) {
        // The safe calls skip the update when the fragment has no view yet or any more, or the
        // layout has no fl_banner.
        fragment.view?.findViewById<ViewGroup>(R.id.fl_banner)?.visibility = View.VISIBLE
    }

    override fun onError() {
        fragment.view?.findViewById<ViewGroup>(R.id.fl_banner)?.visibility = View.GONE
    }
}
