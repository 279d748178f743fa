/*
 * Loads a full-screen video through the ad holder's native loader and shows it from inside the
 * load callback. It turns the SDK's many events into the smaller Callback: failure, show and
 * close.
 */
package lib.common.ad.loader

import android.app.Activity
import android.content.Context
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * The interstitial: a Pangle full-screen video, shown as soon as it has loaded. It needs an
 * activity to show in; any other context fails at once.
 */
class InterstitialAdLoader {
    interface Callback {
        fun onAdShow() {}

        fun onCloseAd() {}

        /**
         * onFail is the only member without a default body, so every caller has to handle failure;
         * the others are optional.
         */
        fun onFail()

        /** After the close, the ad having come from Pangle (CSJ). */
        fun onCsjSuccess() {}

        fun onGdtSuccess() {}
    }

    fun loadAd(context: Context?, callback: Callback) {
        // Only a live activity goes on. A null context, a context that is not an activity, or a
        // finishing activity all end in onFail before any request is made.
        val activity = context as? Activity
        if (activity == null || activity.isFinishing) {
            callback.onFail()
            return
        }
        // Only the orientation is set on the slot, and VERTICAL asks for a portrait video.
        val slot = AdSlot.Builder().setOrientation(TTAdConstant.VERTICAL).build()
        AdManagerHolder.get()?.createAdNative(activity)?.loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) = callback.onFail()

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() = callback.onAdShow()

                    override fun onAdVideoBarClick() {}

                    // Each close calls onCloseAd and then onCsjSuccess, always in that order.
                    override fun onAdClose() {
                        callback.onCloseAd()
                        callback.onCsjSuccess()
                    }

                    override fun onVideoComplete() {}

                    override fun onSkippedVideo() {}
                })
                // The ad is shown right after it loads, on the activity captured before the
                // request, without waiting for either cache callback.
                ad.showFullScreenVideoAd(activity)
            }

            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
        })
    }
}
