/*
 * Loads a reward video for one activity and fans every SDK event out to up to three optional
 * listeners set beforehand. A load that AdStateManager.start refuses is dropped without any
 * callback. A load error, a video error or a close each call AdStateManager.reset. Every failure,
 * from a finishing activity to a playback error, goes through failed, so Callback.fail and
 * AdRewardCallback.onFail are called for all of them.
 */
package app.lorrorix.common.ad

import android.app.Activity
import app.common.ad.AdStateManager
import app.module.ad.holder.AdManagerHolder
import com.zaltavia.module_ad.data.AdType
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.sigmob.windad.rewardedVideo.WindRewardInfo

/**
 * The reward video bound to an activity: a Pangle reward video, shown as soon as it has loaded.
 * Only one plays at a time (AdStateManager). Results go to the result [Callback] and to the
 * [AdRewardCallback]; each screen's callback knows its own subset of their methods.
 */
class AdLoader(private val activity: Activity?) {
    /**
     * Hears only failures that carry a message, which here means SDK load errors. A finishing
     * activity or a video error never reaches it.
     */
    interface AdLoadCallback {
        /** [msg] is the SDK's reason when the load failed. */
        fun onLoad(msg: String?)
    }

    /** Puts an ad slot into a list at [AdType.position]. */
    interface AdInsertCallback {
        fun insertAd(adType: AdType)
    }

    /**
     * Only the first three methods must be implemented. The rest default to doing nothing, so an
     * implementer overrides just the events it needs.
     */
    interface Callback {
        /** The video has closed after the reward was verified (Pangle). */
        fun onCsjSuccess()

        fun onGdtSuccess()

        fun fail()

        fun cancelDialog() {}

        fun onAdClosed() {}

        fun onAdCompleted() {}

        fun onAdDismissed() {}

        fun onAdLoadDismissed() {}

        fun onAdReady() {}

        fun onAdSkipped() {}

        fun onClose() {}

        fun onCsjShow() {}

        fun onGdtShow() {}

        fun onLoadError() {}

        fun onRenderError() {}

        fun onReward() {}

        fun onRewardClose() {}

        fun onRewardError() {}

        fun onRewardStarted() {}

        fun onRewardSuccess() {}

        fun onRewardVerified() {}

        fun onRewardVerifyStarted() {}

        fun onRsShow() {}

        fun onRsSuccess() {}

        fun onShowError() {}

        fun onSigmobShow() {}

        fun onSigmobSuccess() {}

        fun onVideoClose() {}

        fun onVideoError() {}

        fun onVideoSuccess() {}
    }

    /**
     * Every method defaults to a no-op, so an implementer overrides only what it needs.
     */
    interface AdRewardCallback {
        fun onAdBidLose() {}

        fun onAdBidWin() {}

        fun onAdCacheReady() {}

        fun onAdCached() {}

        fun onAdCancel() {}

        fun onAdClick() {}

        fun onAdClose() {}

        fun onAdCloseCheck() {}

        fun onAdClosedRewarded() {}

        fun onAdDismiss() {}

        fun onAdDismissed() {}

        fun onAdDisplay() {}

        fun onAdEnd() {}

        fun onAdExpired() {}

        fun onAdExpose() {}

        fun onAdExposure() {}

        fun onAdFinish() {}

        fun onAdLoadError() {}

        fun onAdLoadSuccess() {}

        fun onAdLoadTimeout() {}

        fun onAdLoaded() {}

        fun onAdMute() {}

        fun onAdPlayEnd() {}

        fun onAdPreload() {}

        fun onAdProgress() {}

        fun onAdRewardCheck() {}

        fun onAdRewardFlag() {}

        fun onAdShow() {}

        fun onAdShowError() {}

        fun onAdShowFailed() {}

        fun onAdShowStart() {}

        fun onAdSkip() {}

        fun onAdStarted() {}

        fun onAdStop() {}

        fun onAdTimeout() {}

        fun onAdUnmute() {}

        fun onFail() {}

        fun onLoadingHide() {}

        fun onRewardCheck() {}

        fun onRewardGranted() {}

        fun onRewardMissed() {}

        fun onRewardSkipped() {}

        fun onRewardVerify() {}

        fun onVideoClose() {}

        fun onVideoComplete() {}

        fun onVideoEnd() {}

        fun onVideoError() {}

        fun onVideoPause() {}

        fun onVideoPlay() {}

        fun onVideoReady() {}

        fun onVideoReplay() {}

        fun onVideoResume() {}

        fun onVideoStart() {}

        fun onVideoComplete(info: WindRewardInfo) {}

        fun onRewardVerified(info: WindRewardInfo) {}

        fun onReward(info: WindRewardInfo) {}
    }

    private var loadListener: AdLoadCallback? = null
    private var callback: Callback? = null
    private var rewardCallback: AdRewardCallback? = null
    /**
     * Set by loadReward as "id,type": loadReward(12, 3) gives "12,3". The value stays set for
     * later plain load calls.
     */
    private var mediaExtra: String? = null

    fun setLoadListener(listener: AdLoadCallback?) {
        loadListener = listener
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * The argument's type decides which overload runs. This one fills the AdRewardCallback slot
     * and leaves the Callback slot as it was.
     */
    fun setCallback(callback: AdRewardCallback?) {
        rewardCallback = callback
    }

    /** As [load], with the award's id and type sent along for the server's reward check. */
    fun loadReward(id: Int, type: Int) {
        mediaExtra = "$id,$type"
        load()
    }

    fun load() {
        val activity = activity
        // A missing or finishing activity fails at once, before AdStateManager is claimed, so no
        // reset is needed.
        if (activity == null || activity.isFinishing) {
            failed(null)
            return
        }
        // When AdStateManager refuses the start, the request is dropped silently and no listener
        // hears of it.
        if (!AdStateManager.start()) return
        // Portrait slot. Its media extra is whatever loadReward last stored, or null if loadReward
        // never ran.
        val slot = AdSlot.Builder().setOrientation(TTAdConstant.VERTICAL).setMediaExtra(mediaExtra).build()
        AdManagerHolder.get()!!.createAdNative(activity).loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            // A load failure frees AdStateManager first, so a retry can start, then reports the
            // SDK message.
            override fun onError(code: Int, message: String?) {
                AdStateManager.reset()
                failed(message)
            }

            // A loaded ad is shown straight away, with the interaction listener attached before
            // showRewardVideoAd.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                callback?.onAdReady()
                rewardCallback?.onAdLoaded()
                ad.setRewardAdInteractionListener(Interaction())
                ad.showRewardVideoAd(activity)
            }

            override fun onRewardVideoCached() {}
        })
    }

    /**
     * Shared failure path: loadListener hears only non-null messages, while both fail callbacks
     * are always called.
     */
    private fun failed(message: String?) {
        if (message != null) loadListener?.onLoad(message)
        callback?.fail()
        rewardCallback?.onFail()
    }

    /**
     * There is one instance per shown ad, so rewarded starts false for every video.
     */
    private inner class Interaction : TTRewardVideoAd.RewardAdInteractionListener {
        private var rewarded = false

        /**
         * The screen can close its waiting dialog through cancelDialog, and the show event goes to
         * both listeners.
         */
        override fun onAdShow() {
            callback?.cancelDialog()
            callback?.onCsjShow()
            rewardCallback?.onAdShow()
            rewardCallback?.onAdShowStart()
            rewardCallback?.onVideoStart()
        }

        override fun onAdVideoBarClick() {
            rewardCallback?.onAdClick()
        }

        override fun onVideoComplete() {
            callback?.onAdCompleted()
            rewardCallback?.onVideoComplete()
        }

        /**
         * A playback failure frees AdStateManager and takes the same failed path as a load error,
         * without a message.
         */
        override fun onVideoError() {
            AdStateManager.reset()
            failed(null)
        }

        /**
         * Records the verify flag for onAdClose. The reward events fire only when verified, but
         * onVideoComplete(WindRewardInfo) always fires and carries the flag.
         */
        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            rewarded = rewardVerify
            if (rewardVerify) {
                callback?.onReward()
                callback?.onRewardVerified()
                rewardCallback?.onRewardGranted()
            }
            rewardCallback?.onVideoComplete(WindRewardInfo(rewardVerify))
        }

        /**
         * A skip is not treated as a failure; what the close reports still depends on rewarded.
         */
        override fun onSkippedVideo() {
            callback?.onAdSkipped()
            rewardCallback?.onAdSkip()
        }

        /**
         * AdStateManager.reset runs before any listener is told. A verified video closes with
         * onAdClosed then onCsjSuccess, and an unverified one with onAdClosed then onAdDismissed.
         */
        override fun onAdClose() {
            AdStateManager.reset()
            callback?.onAdClosed()
            if (rewarded) callback?.onCsjSuccess() else callback?.onAdDismissed()
            rewardCallback?.onAdClosedRewarded()
            rewardCallback?.onAdClose()
            rewardCallback?.onAdDismiss()
        }
    }
}
