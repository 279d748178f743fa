/*
 * Receives each event of a rewarded ad shown from OperationSignPackageFragment and maps it to one
 * of a few reactions. Depending on the event, it hides the loading dialog, resets the fragment's
 * ad on errors, detaches the ad view on close, or shows the reward result once playback has
 * counted. The caller's goldAdLoaded flag records that the video became ready or played. The
 * completion events pay out only when that flag is true, while onReward checks the SDK's
 * isComplete flag instead.
 */
package app.lorrorix.home.ui

import com.sigmob.windad.rewardedVideo.WindRewardInfo
import com.zaltavia.module_lorrorix.fragment.OperationSignPackageFragment
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.dialog.LoadingDialog
import app.lorrorix.common.ad.AdLoader
import kotlin.jvm.internal.Ref

class SignAdCallback(
    private val fragment: OperationSignPackageFragment,
    private val goldAdLoaded: Ref.BooleanRef
) : AdLoader.AdRewardCallback {

    /**
     * Load, show, video, stop and timeout errors all react the same way: they cancel loading and
     * call resetAd on the fragment.
     */
    override fun onAdLoadError() {
        LoadingDialog.cancel()
        OperationSignPackageFragment.resetAd(fragment)
    }

    override fun onLoadingHide() {
        LoadingDialog.cancel()
    }

    /**
     * Ready is the only event that both cancels loading and sets the flag. Start, play and end
     * only set the flag.
     */
    override fun onVideoReady() {
        LoadingDialog.cancel()
        goldAdLoaded.element = true
    }

    /**
     * The loaded, cache-ready, expose and click events are ignored.
     */
    override fun onAdLoaded() {}

    override fun onVideoStart() {
        goldAdLoaded.element = true
    }

    override fun onVideoPlay() {
        goldAdLoaded.element = true
    }

    override fun onVideoEnd() {
        goldAdLoaded.element = true
    }

    override fun onAdCacheReady() {}

    override fun onAdExpose() {}

    override fun onAdClick() {}

    /**
     * Skip, close, video close, dismiss and expire all mark the fragment's ad as closed and detach
     * the ad view. None of them cancels the loading dialog.
     */
    override fun onAdSkip() {
        fragment.setAdClosed(true)
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
    }

    /**
     * Unlike the error events, a failure only cancels loading and shows a toast; it does not call
     * resetAd.
     */
    override fun onFail() {
        LoadingDialog.cancel()
        ToastUtil.showToast("")
    }

    override fun onAdShowError() {
        LoadingDialog.cancel()
        OperationSignPackageFragment.resetAd(fragment)
    }

    override fun onVideoError() {
        LoadingDialog.cancel()
        OperationSignPackageFragment.resetAd(fragment)
    }

    override fun onAdClose() {
        fragment.setAdClosed(true)
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
    }

    override fun onVideoClose() {
        fragment.setAdClosed(true)
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
    }

    /**
     * Finish, reward check, reward verify and video complete share this body: they detach the view
     * and then pay out only if goldAdLoaded is true. They do not call setAdClosed.
     */
    override fun onAdFinish() {
        LoadingDialog.cancel()
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
        // If the flag is still false, for example when finish arrives before any ready or play
        // event, only the cleanup above runs.
        if (goldAdLoaded.element) {
            ToastUtil.showSuccess("", 1)
            // The last argument to showRewardResult is 1 only when hasAdConfig and isLoggedIn are
            // both true. For example, configured but logged out gives 0, and no config gives 0.
            if (fragment.hasAdConfig()) {
                if (fragment.isLoggedIn()) {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 1)
                } else {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
                }
            } else {
                OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
            }
        }
    }

    override fun onRewardCheck() {
        LoadingDialog.cancel()
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
        if (goldAdLoaded.element) {
            ToastUtil.showSuccess("", 1)
            if (fragment.hasAdConfig()) {
                if (fragment.isLoggedIn()) {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 1)
                } else {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
                }
            } else {
                OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
            }
        }
    }

    override fun onRewardVerify() {
        LoadingDialog.cancel()
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
        if (goldAdLoaded.element) {
            ToastUtil.showSuccess("", 1)
            if (fragment.hasAdConfig()) {
                if (fragment.isLoggedIn()) {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 1)
                } else {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
                }
            } else {
                OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
            }
        }
    }

    override fun onVideoComplete() {
        LoadingDialog.cancel()
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
        if (goldAdLoaded.element) {
            ToastUtil.showSuccess("", 1)
            if (fragment.hasAdConfig()) {
                if (fragment.isLoggedIn()) {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 1)
                } else {
                    OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
                }
            } else {
                OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
            }
        }
    }

    override fun onAdDismissed() {
        fragment.setAdClosed(true)
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
    }

    override fun onAdExpired() {
        fragment.setAdClosed(true)
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
    }

    override fun onAdStop() {
        LoadingDialog.cancel()
        OperationSignPackageFragment.resetAd(fragment)
    }

    override fun onAdTimeout() {
        LoadingDialog.cancel()
        OperationSignPackageFragment.resetAd(fragment)
    }

    override fun onReward(rewardInfo: WindRewardInfo) {
        LoadingDialog.cancel()
        val container = OperationSignPackageFragment.getAdContainer(fragment)
        container?.removeView(OperationSignPackageFragment.getAdView(fragment))
        // Here the SDK's reward info decides instead of goldAdLoaded: an incomplete reward returns
        // after cleanup with no toast and no result.
        if (!rewardInfo.isComplete) return
        ToastUtil.showSuccess("", 1)
        if (fragment.hasAdConfig()) {
            if (fragment.isLoggedIn()) {
                OperationSignPackageFragment.showRewardResult(fragment, "", "", 1)
            } else {
                OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
            }
        } else {
            OperationSignPackageFragment.showRewardResult(fragment, "", "", 0)
        }
    }
}
