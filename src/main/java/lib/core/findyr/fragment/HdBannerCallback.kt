/*
 * Receives BannerAdLoader's outcome and only toggles the fl_banner frame in the Wifi1HdFragment's
 * layout; once the fragment has no view, both callbacks do nothing.
 */
package lib.core.findyr.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.core.ad.loader.BannerAdLoader
import com.anythink.nativead.api.ATNative
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment

/** Shows the banner frame when an ad came, and folds it away when none did. */
class HdBannerCallback(val fragment: Wifi1HdFragment, val context: Context) : BannerAdLoader.Listener {
    override fun onSuccess(atNative: ATNative?) {
        fragment.view?.findViewById<ViewGroup>(R.id.fl_banner)?.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the empty frame gives up its space in the layout.
     */
    override fun onError() {
        fragment.view?.findViewById<ViewGroup>(R.id.fl_banner)?.visibility = View.GONE
    }
}
