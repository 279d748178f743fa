/*
 * Loads a vertical reward video through the ad-native object AdManagerHolder creates for the
 * activity, and once it loads, forwards the ad's interaction events to the caller's Listener and
 * shows it. A bad context, a load error and a playback error all end in the same onError, so the
 * caller cannot tell them apart.
 */
package lib.core.ad.video

import android.app.Activity
import android.content.Context
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * The reward video: a Pangle reward video, shown as soon as it has loaded. It needs an activity to
 * show in; any other context fails at once.
 */
object RewardVideoHelper {
    interface Listener {
        fun onAdShow()

        fun onAdVideoBarClick()

        /** [ecpm] is the price the SDK reports, "0" when it reports none. */
        fun onAdClose(ecpm: String)

        fun onAdSkip()

        fun onReward(isReward: Boolean)

        fun onError()

        fun onAdComplete()
    }

    @JvmStatic
    fun showVideo(context: Context?, listener: Listener?) {
        // A non-activity context, such as an application context, casts to null and is reported as
        // an error before any request is made.
        val activity = context as? Activity
        if (activity == null || activity.isFinishing) {
            listener?.onError()
            return
        }
        val slot = AdSlot.Builder().setOrientation(TTAdConstant.VERTICAL).build()
        // If AdManagerHolder.get() or createAdNative returns null, the safe calls end the chain
        // and the listener hears nothing, not even onError.
        AdManagerHolder.get()?.createAdNative(activity)?.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                listener?.onError()
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        listener?.onAdShow()
                    }

                    override fun onAdVideoBarClick() {
                        listener?.onAdVideoBarClick()
                    }

                    override fun onAdClose() {
                        // The price is read at close from the ad's media extras; a missing map or
                        // key gives "0", and any other value goes through toString, so an Int 150
                        // arrives as "150".
                        listener?.onAdClose(ad.mediaExtraInfo?.get("price")?.toString() ?: "0")
                    }

                    override fun onVideoComplete() {
                        listener?.onAdComplete()
                    }

                    override fun onVideoError() {
                        listener?.onError()
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                        // The verify flag is forwarded as is, so onReward(false) also reaches the
                        // caller.
                        listener?.onReward(rewardVerify)
                    }

                    override fun onSkippedVideo() {
                        listener?.onAdSkip()
                    }
                })
                ad.showRewardVideoAd(activity)
            }

            override fun onRewardVideoCached() {}
        })
    }
}
