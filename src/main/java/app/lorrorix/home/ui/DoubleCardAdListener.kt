/*
 * Handles reward-ad callbacks for the double-card offer and acts on the home skin fragment reached
 * through owner.owner.fragment. The load, show, show-failure, timeout and cache callbacks cancel
 * the loading dialog and mark the fragment's ad as handled. onVideoComplete and onRewardGranted
 * set the shared rewarded flag. onAdClosedRewarded, onAdCloseCheck, onAdRewardCheck and
 * onAdDismissed read that flag: when it is true they dismiss the double-card dialog, mark the ad
 * handled and call loadData(0) on the fragment's view model; otherwise they show a toast telling
 * the user to watch the whole video first.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.sigmob.windad.rewardedVideo.WindRewardInfo
import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationDoubleCardDialog
import kotlin.jvm.internal.Ref

/**
 * The listener keeps no state beyond the flag it is given, so a caller that reused one BooleanRef
 * across loads would let a reward earned on one ad unlock the next.
 */
class DoubleCardAdListener(
    val owner: SkinAdOwner,
    // Set by the ad callbacks; checked when the ad closes to decide whether the reward is granted
    val rewarded: Ref.BooleanRef
) : AdLoader.AdRewardCallback {

    override fun onAdLoaded() {
        LoadingDialog.cancel()
        OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
    }

    override fun onAdShowStart() {
        LoadingDialog.cancel()
        OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
    }

    override fun onAdShowFailed() {
        LoadingDialog.cancel()
        OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
    }

    override fun onAdClick() {}

    override fun onAdClosedRewarded() {
        LoadingDialog.cancel()
        // When the flag is still false, for example because the ad closed before onVideoComplete
        // or onRewardGranted ran, only the toast appears and neither the dialog nor the data is
        // touched.
        if (rewarded.element) {
            // Only a dialog that exists and is showing is dismissed, so dismiss is never called on
            // one that is absent or already closed.
            if (OperationDoubleCardDialog.getDialog() != null && OperationDoubleCardDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationDoubleCardDialog.getDialog()?.dismiss()
            }
            OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
            // The reload runs after the dismiss and the handled mark, and each close-type callback
            // that fires with the flag set runs it again.
            OperationHomeSkinFragment.getViewModel(owner.owner.fragment)
                .loadData(0)
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdTimeout() {
        LoadingDialog.cancel()
        OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
    }

    override fun onVideoStart() {}

    override fun onVideoPause() {}

    override fun onVideoResume() {}

    override fun onVideoReplay() {}

    override fun onRewardVerified(info: WindRewardInfo) {
        LoadingDialog.cancel()
        // This decides from the SDK's info.isComplete rather than the rewarded flag, so a complete
        // result grants the reward here even if the flag was never set.
        if (info.isComplete) {
            if (OperationDoubleCardDialog.getDialog() != null && OperationDoubleCardDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationDoubleCardDialog.getDialog()?.dismiss()
            }
            OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
            OperationHomeSkinFragment.getViewModel(owner.owner.fragment)
                .loadData(0)
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    /**
     * This only records the reward for the close callbacks that run later; nothing is granted
     * here.
     */
    override fun onVideoComplete() {
        LoadingDialog.cancel()
        rewarded.element = true
    }

    override fun onRewardSkipped() {}

    override fun onRewardGranted() {
        rewarded.element = true
    }

    override fun onAdBidWin() {}

    override fun onAdBidLose() {}

    override fun onRewardMissed() {}

    /**
     * On failure the dialog is dismissed and the data reloaded without looking at the flag, and
     * the ad is not marked handled.
     */
    override fun onFail() {
        LoadingDialog.cancel()
        if (OperationDoubleCardDialog.getDialog() != null && OperationDoubleCardDialog.getDialog()
                ?.isShowing == true
        ) {
            OperationDoubleCardDialog.getDialog()?.dismiss()
        }
        OperationHomeSkinFragment.getViewModel(owner.owner.fragment)
            .loadData(0)
    }

    override fun onAdCached() {
        LoadingDialog.cancel()
        OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
    }

    override fun onAdExposure() {}

    override fun onAdSkip() {}

    /**
     * This uses the same flag check as onAdClosedRewarded, so the reward is applied whichever
     * close-type callback the loader reports.
     */
    override fun onAdCloseCheck() {
        LoadingDialog.cancel()
        if (rewarded.element) {
            if (OperationDoubleCardDialog.getDialog() != null && OperationDoubleCardDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationDoubleCardDialog.getDialog()?.dismiss()
            }
            OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
            OperationHomeSkinFragment.getViewModel(owner.owner.fragment)
                .loadData(0)
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdRewardCheck() {
        LoadingDialog.cancel()
        if (rewarded.element) {
            if (OperationDoubleCardDialog.getDialog() != null && OperationDoubleCardDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationDoubleCardDialog.getDialog()?.dismiss()
            }
            OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
            OperationHomeSkinFragment.getViewModel(owner.owner.fragment)
                .loadData(0)
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdDismissed() {
        LoadingDialog.cancel()
        if (rewarded.element) {
            if (OperationDoubleCardDialog.getDialog() != null && OperationDoubleCardDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationDoubleCardDialog.getDialog()?.dismiss()
            }
            OperationHomeSkinFragment.setAdHandled(owner.owner.fragment, true)
            OperationHomeSkinFragment.getViewModel(owner.owner.fragment)
                .loadData(0)
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    /**
     * The flag is left untouched here; only onVideoComplete and onRewardGranted set it.
     */
    override fun onAdPlayEnd() {
        LoadingDialog.cancel()
    }
}
