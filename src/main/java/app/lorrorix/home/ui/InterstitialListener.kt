/*
 * Drives the home's unified interstitial: once the ad is received it shows the fragment's stored
 * ad full-screen, and on no ad or close it clears that reference through setInterstitialAD(null).
 */
package app.lorrorix.home.ui

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment

/** Shows the home's interstitial once it is received, and drops it when closed or missing. */
class InterstitialListener(private val fragment: ZbMainNewFragment) : UnifiedInterstitialADListener {
    override fun onADReceive() {
        // A detached fragment has no activity, so the received ad is not shown then.
        val activity = fragment.activity ?: return
        fragment.interstitialAD?.showFullScreenAD(activity)
    }

    override fun onNoAD(error: AdError?) {
        fragment.setInterstitialAD(null)
    }

    override fun onADExposure() {
    }

    override fun onADClosed() {
        fragment.setInterstitialAD(null)
    }
}
