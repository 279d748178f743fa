/*
 * Handles reward-ad callbacks for the tomorrow-sign dialog when the owner is a SignAdOwner,
 * refreshing the sign package fragment's view model through owner.owner.owner.fragment. The load,
 * show, timeout, cache and play-end callbacks only cancel the loading dialog. The rewarded flag is
 * set by onVideoComplete and onRewardGranted. onAdClosedRewarded, onAdCloseCheck, onAdRewardCheck
 * and onAdDismissed read it: when it is set they dismiss the tomorrow-sign dialog and refresh;
 * when it is not they toast that the full video must be watched. onRewardVerified relies on
 * info.isComplete rather than the flag.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.sigmob.windad.rewardedVideo.WindRewardInfo
import com.zaltavia.module_lorrorix.fragment.OperationSignPackageFragment
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationTomorrowSignDialog
import kotlin.jvm.internal.Ref

/**
 * The flag belongs to whoever built this listener, so reusing one BooleanRef across loads would
 * let an earlier reward count for a later ad.
 */
class TomorrowSignFragmentAdListener(
    val owner: SignAdOwner,
    // Set by the ad callbacks; checked when the ad closes to decide whether the reward is granted
    val rewarded: Ref.BooleanRef
) : AdLoader.AdRewardCallback {

    override fun onAdLoaded() {
        LoadingDialog.cancel()
    }

    override fun onAdShowStart() {
        LoadingDialog.cancel()
    }

    override fun onAdShowFailed() {
        LoadingDialog.cancel()
    }

    override fun onAdClick() {}

    override fun onAdClosedRewarded() {
        LoadingDialog.cancel()
        // If the ad closes before either flag setter has run, the user sees only the toast and the
        // dialog remains showing.
        if (rewarded.element) {
            if (OperationTomorrowSignDialog.getDialog() != null && OperationTomorrowSignDialog.getDialog()
                    ?.isShowing() == true
            ) {
                OperationTomorrowSignDialog.getDialog()?.dismiss()
            }
            // Refresh is the only follow-up here; this listener never marks an ad as handled.
            OperationSignPackageFragment.getViewModel(owner.owner.owner.fragment).refresh()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdTimeout() {
        LoadingDialog.cancel()
    }

    override fun onVideoStart() {}

    override fun onVideoPause() {}

    override fun onVideoResume() {}

    override fun onVideoReplay() {}

    override fun onRewardVerified(info: WindRewardInfo) {
        LoadingDialog.cancel()
        // The SDK's completion result decides here, so a complete reward is granted even with the
        // flag still false.
        if (info.isComplete) {
            if (OperationTomorrowSignDialog.getDialog() != null && OperationTomorrowSignDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationTomorrowSignDialog.getDialog()?.dismiss()
            }
            OperationSignPackageFragment.getViewModel(owner.owner.owner.fragment).refresh()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onVideoComplete() {
        LoadingDialog.cancel()
        // Setting the flag grants nothing by itself; the close callbacks act on it later.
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
     * This runs the dismiss and refresh regardless of the flag and leaves the loading dialog as it
     * is.
     */
    override fun onFail() {
        if (OperationTomorrowSignDialog.getDialog() != null && OperationTomorrowSignDialog.getDialog()
                ?.isShowing == true
        ) {
            OperationTomorrowSignDialog.getDialog()?.dismiss()
        }
        OperationSignPackageFragment.getViewModel(owner.owner.owner.fragment).refresh()
    }

    override fun onAdCached() {
        LoadingDialog.cancel()
    }

    override fun onAdExposure() {}

    override fun onAdSkip() {}

    override fun onAdCloseCheck() {
        LoadingDialog.cancel()
        // This is the same decision as onAdClosedRewarded, so every close-type callback that
        // arrives with the flag set triggers another refresh.
        if (rewarded.element) {
            if (OperationTomorrowSignDialog.getDialog() != null && OperationTomorrowSignDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationTomorrowSignDialog.getDialog()?.dismiss()
            }
            OperationSignPackageFragment.getViewModel(owner.owner.owner.fragment).refresh()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdRewardCheck() {
        LoadingDialog.cancel()
        if (rewarded.element) {
            if (OperationTomorrowSignDialog.getDialog() != null && OperationTomorrowSignDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationTomorrowSignDialog.getDialog()?.dismiss()
            }
            OperationSignPackageFragment.getViewModel(owner.owner.owner.fragment).refresh()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdDismissed() {
        LoadingDialog.cancel()
        if (rewarded.element) {
            if (OperationTomorrowSignDialog.getDialog() != null && OperationTomorrowSignDialog.getDialog()
                    ?.isShowing == true
            ) {
                OperationTomorrowSignDialog.getDialog()?.dismiss()
            }
            OperationSignPackageFragment.getViewModel(owner.owner.owner.fragment).refresh()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdPlayEnd() {
        LoadingDialog.cancel()
    }
}
