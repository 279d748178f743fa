/*
 * Creates a GDT interstitial for one activity, loads it, and shows it full screen from the receive
 * callback. Ad events go to a Listener; the second load adapts them to ISigleCallback.
 */
package app.core.ad.loader

import android.app.Activity
import android.content.Context
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

/**
 * The award ("CP") ad: a GDT full-screen interstitial, shown as soon as it has loaded. It needs an
 * activity to show in; any other context fails at once.
 */
class AwardUserLoader {
    interface Listener {
        fun onAdShow()

        fun onCloseAd()

        fun onFail()
    }

    fun load(context: Context?, listener: Listener) {
        // A finishing activity fails the same way, before any ad is created.
        val activity = context as? Activity
        if (activity == null || activity.isFinishing) {
            listener.onFail()
            return
        }
        // Declared first so the listener, built inside the constructor call, can reach the ad when
        // it is received.
        var ad: UnifiedInterstitialAD? = null
        ad = UnifiedInterstitialAD(activity, "", object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                ad?.showFullScreenAD(activity)
            }

            override fun onNoAD(error: AdError) = listener.onFail()

            override fun onADExposure() = listener.onAdShow()

            override fun onADClosed() = listener.onCloseAd()
        })
        ad.loadFullScreenAD()
    }

    /** lCall once the ad has closed, rCall when none could be shown. */
    fun load(activity: Activity, callback: ISigleCallback<String>) {
        // The exposure is ignored, and both branches get null, so only the branch carries the
        // result.
        load(activity, object : Listener {
            override fun onAdShow() {}

            override fun onCloseAd() = callback.lCall(null)

            override fun onFail() = callback.rCall(null)
        })
    }
}
