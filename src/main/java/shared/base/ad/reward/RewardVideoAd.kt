/*
 * Wraps one activity's reward video: show() requests a vertical video from the ad-native object
 * AdManagerHolder creates, reports the load to the LoadListener, then forwards the ad's events to
 * the Listener's Csj methods or onFail and shows it. Both listeners are read when each event
 * fires, so they should be set before show().
 */
package shared.base.ad.reward

import android.app.Activity
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.sigmob.windad.rewardedVideo.WindRewardInfo

/**
 * The reward video that may come from any of the app's ad networks (Sigmob, GDT, KS, CSJ, Baidu);
 * the [Listener] hears show, click, complete, reward and close under the network that served it.
 * The networks are asked in the app's order; only CSJ (Pangle, ad id "1") is configured, so it serves.
 */
class RewardVideoAd(private val activity: Activity) {

    interface LoadListener {
        /** [ad_id] is the network that loaded: 1 CSJ, 2 GDT, 3 Sigmob, 5 KS, 6 Baidu. */
        fun onLoad(ad_id: String?)
    }

    interface Listener {
        fun onSigmobShow()
        fun onSigmobClose()
        fun onSigmobClick()
        fun onSigmobComplete()
        fun onSigmobReward(rewardInfo: WindRewardInfo?)
        fun onGdtShow()
        fun onGdtAdClose()
        fun onGdtVideoClick()
        fun onGdtVideoComplete()
        fun onGdtReward()
        fun onKsShow()
        fun onKsAdClose()
        fun onKsVideoClick()
        fun onKsVideoComplete()
        fun onKsReward()
        fun onCsjShow()
        fun onCsjAdClose()
        fun onCsjVideoClick()
        fun onCsjVideoComplete()
        fun onCsjReward()
        fun onBaiduShow()
        fun onBaiduAdClose()
        fun onBaiduVideoClick()
        fun onBaiduVideoComplete()
        fun onBaiduReward()
        fun onFail()
    }

    /**
     * Both listeners may stay null; every call on them is a safe call, so events with no listener
     * are dropped.
     */
    private var loadListener: LoadListener? = null
    private var listener: Listener? = null

    fun setLoadListener(listener: LoadListener?) {
        loadListener = listener
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun show() {
        // A finishing activity and a missing holder or ad-native object are treated alike and fail
        // at once, before any request.
        val adNative = if (activity.isFinishing) null else AdManagerHolder.get()?.createAdNative(activity)
        if (adNative == null) {
            listener?.onFail()
            return
        }
        val slot = AdSlot.Builder().setOrientation(TTAdConstant.VERTICAL).build()
        adNative.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                listener?.onFail()
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // Reported with CSJ before the interaction listener is set and before the ad is
                // shown.
                loadListener?.onLoad(CSJ)
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        listener?.onCsjShow()
                    }

                    override fun onAdVideoBarClick() {
                        listener?.onCsjVideoClick()
                    }

                    override fun onAdClose() {
                        listener?.onCsjAdClose()
                    }

                    override fun onVideoComplete() {
                        listener?.onCsjVideoComplete()
                    }

                    // A playback error after onCsjShow still ends in onFail, so a listener can see
                    // both for one video.
                    override fun onVideoError() {
                        listener?.onFail()
                    }

                    // Only a verified reward calls onCsjReward; a false verify and its error code
                    // are dropped without any callback.
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                        if (rewardVerify) listener?.onCsjReward()
                    }

                    // A skip is not reported to the listener.
                    override fun onSkippedVideo() {}
                })
                ad.showRewardVideoAd(activity)
            }

            override fun onRewardVideoCached() {}
        })
    }

    /**
     * CSJ is the only ad id this class ever passes to onLoad.
     */
    private companion object {
        const val CSJ = "1"
    }
}
