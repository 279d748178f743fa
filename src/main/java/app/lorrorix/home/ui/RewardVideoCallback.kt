/*
 * Handles reward-video ad events for the tomorrow cash flow: most events close the loading dialog,
 * and the closing events decide whether the reward is granted. The only shared state is the
 * caller's Ref.BooleanRef. onAdRewardFlag sets it, and onAdRewardCheck, onAdFinish, onAdEnd and
 * onAdSkip read it, so the flag must be raised before those fire for the reward branch to run.
 * onVideoComplete decides from the WindRewardInfo instead. On success the cash dialog is dismissed
 * if it is showing, the owner fragment is marked rewarded with reward type 1, and its view model
 * refreshes; otherwise a toast asks the user to watch the whole video.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.sigmob.windad.rewardedVideo.WindRewardInfo
import com.zaltavia.module_lorrorix.fragment.OperationHomeFragment
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationTomorrowCashDialog
import kotlin.jvm.internal.Ref

/**
 * 激励视频回调：看完视频后关闭明日提现弹窗并刷新首页
 */
class RewardVideoCallback(
    private val owner: TomorrowCashClick,
    private val rewardFlag: Ref.BooleanRef
) : AdLoader.AdRewardCallback {

    override fun onAdPlayEnd() {}

    override fun onAdDisplay() {}

    override fun onAdMute() {}

    override fun onAdUnmute() {}

    override fun onAdShow() { LoadingDialog.cancel() }

    override fun onAdClick() { LoadingDialog.cancel() }

    override fun onAdDismiss() { LoadingDialog.cancel() }

    /**
     * Several closing callbacks can fire for one playback, and each repeats this branch on its
     * own; the isShowing check keeps a later pass from dismissing a dialog that is already closed.
     */
    override fun onAdRewardCheck() {
        LoadingDialog.cancel()
        if (rewardFlag.element) {
            val d = OperationTomorrowCashDialog.dialog
            if (d != null && d.isShowing) d.dismiss()
            OperationHomeFragment.setVideoRewarded(owner.fragment, true)
            OperationHomeFragment.setRewardType(owner.fragment, 1)
            OperationHomeFragment.getViewModel(owner.fragment).refreshData()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdLoadSuccess() { LoadingDialog.cancel() }

    override fun onAdPreload() { LoadingDialog.cancel() }

    override fun onAdRewardFlag() {
        LoadingDialog.cancel()
        // The value lives in the caller's BooleanRef, so it outlasts this call and whoever created
        // the ref can see it.
        rewardFlag.element = true
    }

    override fun onAdCached() {}

    override fun onAdBidWin() {}

    override fun onVideoStart() {}

    override fun onVideoPause() {}

    override fun onVideoReady() {}

    /**
     * On failure the dialog is still closed and the fragment refreshes with reward type 1, but the
     * rewarded flag is left unset.
     */
    override fun onFail() {
        LoadingDialog.cancel()
        val d = OperationTomorrowCashDialog.dialog
        if (d != null && d.isShowing) d.dismiss()
        OperationHomeFragment.setRewardType(owner.fragment, 1)
        OperationHomeFragment.getViewModel(owner.fragment).refreshData()
    }

    override fun onAdFinish() {
        LoadingDialog.cancel()
        if (rewardFlag.element) {
            val d = OperationTomorrowCashDialog.dialog
            if (d != null && d.isShowing) d.dismiss()
            OperationHomeFragment.setVideoRewarded(owner.fragment, true)
            OperationHomeFragment.setRewardType(owner.fragment, 1)
            OperationHomeFragment.getViewModel(owner.fragment).refreshData()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdCancel() { LoadingDialog.cancel() }

    override fun onVideoComplete(info: WindRewardInfo) {
        LoadingDialog.cancel()
        // This branch relies on the SDK's completion result rather than rewardFlag, so it can
        // grant the reward even if onAdRewardFlag never fired.
        if (info.isComplete) {
            val d = OperationTomorrowCashDialog.dialog
            if (d != null && d.isShowing) d.dismiss()
            OperationHomeFragment.setVideoRewarded(owner.fragment, true)
            OperationHomeFragment.setRewardType(owner.fragment, 1)
            OperationHomeFragment.getViewModel(owner.fragment).refreshData()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdStarted() {}

    override fun onAdEnd() {
        LoadingDialog.cancel()
        if (rewardFlag.element) {
            val d = OperationTomorrowCashDialog.dialog
            if (d != null && d.isShowing) d.dismiss()
            OperationHomeFragment.setVideoRewarded(owner.fragment, true)
            OperationHomeFragment.setRewardType(owner.fragment, 1)
            OperationHomeFragment.getViewModel(owner.fragment).refreshData()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdSkip() {
        LoadingDialog.cancel()
        if (rewardFlag.element) {
            val d = OperationTomorrowCashDialog.dialog
            if (d != null && d.isShowing) d.dismiss()
            OperationHomeFragment.setVideoRewarded(owner.fragment, true)
            OperationHomeFragment.setRewardType(owner.fragment, 1)
            OperationHomeFragment.getViewModel(owner.fragment).refreshData()
        } else {
            ToastUtil.showToast("完整看完视频后即可领取！")
        }
    }

    override fun onAdProgress() {}

    override fun onAdLoadTimeout() {}
}
