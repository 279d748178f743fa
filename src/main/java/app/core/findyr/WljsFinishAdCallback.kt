/*
 * Award ad listener for Wifi1WljsFinishActivity, holding no screen at all.
 */
package app.core.findyr

import app.core.ad.loader.AwardUserLoader

/** The done screen's award ad needs no follow-up. */
class WljsFinishAdCallback : AwardUserLoader.Listener {
    override fun onAdShow() {
    }

    override fun onCloseAd() {
    }

    override fun onFail() {
    }
}
