/*
 * Handles reward-ad callbacks started from the tomorrow-sign dialog and acts on the sign package
 * fragment reached through owner.owner.owner.fragment. The load, show, timeout, cache and play-end
 * callbacks only cancel the loading dialog. onVideoComplete and onRewardGranted set the shared
 * rewarded flag. The close-type callbacks read it: when it is set they dismiss the tomorrow-sign
 * dialog and call refresh on the fragment's view model; otherwise they show a toast asking for the
 * whole video to be watched. onRewardVerified decides from info.isComplete instead of the flag.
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
 * TomorrowSignClickListener.big builds a new flag set to false for each ad it loads, so a reward
 * on one ad does not carry into the next.
 */
class TomorrowSignAdListener(
    val owner: TomorrowSignClickListener,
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
        // A false flag, as when the ad closes before onVideoComplete or onRewardGranted, leads
        // only to the toast, and the dialog stays open.
        if (rewarded.element) {
            if (OperationTomorrowSignDialog.getDialog() != null && OperationTomorrowSignDialog.getDialog()
                    ?.isShowing() == true
            ) {
                OperationTomorrowSignDialog.getDialog()?.dismiss()
            }
            // No ad-handled mark is set in this listener; the view model refresh is the only
            // follow-up to a granted reward.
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
        // A complete reward in the SDK info grants here even when the flag is still false.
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
        // This records the reward for the close callbacks that run later.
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
     * This dismisses the dialog and refreshes without checking the flag and without cancelling the
     * loading dialog.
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
        // This repeats the onAdClosedRewarded decision, so each close-type callback that fires
        // with the flag set refreshes again.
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
