/*
 * Handles reward-ad outcomes for the sport stages of EveryDaySportFragment. Each success callback
 * shows a reward toast and reports the sport's end with the fragment's multipler. Load, show,
 * video and render errors only dismiss the loading dialog and reset AdStateManager, while fail
 * reports the end at multiple 1. Every report needs mSportName, and the success reports also need
 * multipler, to be set before the ad runs.
 */
package app.belvalin.listener

import app.common.ad.AdStateManager
import com.zaltavia.utils.ToastUtil
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment
import com.zaltavia.view.dialog.LoadingDialog
import app.lorrorix.common.ad.AdLoader

class EverySportAdCallback(
        private val fragment: EveryDaySportFragment
) : AdLoader.Callback {
    override fun onRewardSuccess() {
        ToastUtil.showRewardToast("", 1)
        fragment.mViewModel?.reportSport(fragment.mSportName!!, "end", fragment.multipler!!)
    }

    override fun onCsjSuccess() {
        ToastUtil.showRewardToast("", 1)
        fragment.mViewModel?.reportSport(fragment.mSportName!!, "end", fragment.multipler!!)
    }

    override fun onGdtSuccess() {
        ToastUtil.showRewardToast("", 1)
        fragment.mViewModel?.reportSport(fragment.mSportName!!, "end", fragment.multipler!!)
    }

    /**
     * Shows the toast but sends no end report.
     */
    override fun onRewardVerified() {
        ToastUtil.showRewardToast("", 1)
    }

    override fun onClose() {
        fragment.dialog?.cancel()
    }

    override fun onLoadError() {
        LoadingDialog.cancel()
        AdStateManager.reset()
    }

    override fun onShowError() {
        LoadingDialog.cancel()
        AdStateManager.reset()
    }

    override fun onVideoError() {
        LoadingDialog.cancel()
        AdStateManager.reset()
    }

    override fun onRenderError() {
        LoadingDialog.cancel()
        AdStateManager.reset()
    }

    /**
     * Clears the loading dialog, then reports the end at multiple 1 instead of multipler.
     */
    override fun fail() {
        LoadingDialog.cancel()
        fragment.mViewModel?.reportSport(fragment.mSportName!!, "end", 1)
    }


}
