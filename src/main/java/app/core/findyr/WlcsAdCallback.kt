/*
 * Award ad listener for Wifi1WlcsActivity; a failed load shows no message, unlike the toast in
 * TtccAdCallback.
 */
package app.core.findyr

import app.core.ad.loader.AwardUserLoader
import com.zaltavia.module_lorrorix.Wifi1WlcsActivity

/** The screen's award ad needs no follow-up: the screen stays as it is whether it shows or not. */
class WlcsAdCallback(val activity: Wifi1WlcsActivity) : AwardUserLoader.Listener {
    override fun onAdShow() {
    }

    override fun onCloseAd() {
    }

    override fun onFail() {
    }
}
