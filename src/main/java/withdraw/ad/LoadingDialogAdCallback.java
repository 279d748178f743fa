/*
 * Handles ad events for the withdraw flow in two groups. Events that end the ad (load dismissed,
 * dismissed, skipped, completed and fail) each close the LoadingDialog and then reset
 * AdStateManager. The reward-verify-started, reward-started, Csj and Gdt success events instead
 * show a short toast. They then pass this callback, a 1000L delay and their own runnable, each
 * built around this callback, to ExtensionsKt.postDelayed.
 */
package withdraw.ad;

import com.zaltavia.frame.common.extensions.ExtensionsKt;
import com.zaltavia.view.dialog.LoadingDialog;

import app.lorrorix.common.ad.AdLoader;

import app.common.ad.AdStateManager;
import com.zaltavia.utils.ToastUtil;

public final class LoadingDialogAdCallback implements AdLoader.Callback {
    /**
     * No method in this class reads host; it is only stored by the constructor and exposed as a
     * public field.
     */
    public final WithdrawHost host;

    public LoadingDialogAdCallback(WithdrawHost host) {
        this.host = host;
    }

    /**
     * Readiness needs no handling here, so the loading dialog stays up until one of the ending
     * events arrives.
     */
    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdLoadDismissed() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onAdDismissed() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onAdSkipped() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onRewardVerifyStarted() {
        ToastUtil.showToast("", 1);
        ExtensionsKt.postDelayed(this, 1000L, new RewardVerifyRunnable(this));
    }

    @Override
    public void onRewardStarted() {
        ToastUtil.showToast("", 1);
        ExtensionsKt.postDelayed(this, 1000L, new RewardRunnable(this));
    }

    @Override
    public void fail() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onAdCompleted() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onCsjSuccess() {
        ToastUtil.showToast("", 1);
        ExtensionsKt.postDelayed(this, 1000L, new CsjSuccessRunnable(this));
    }

    @Override
    public void onGdtSuccess() {
        ToastUtil.showToast("", 1);
        ExtensionsKt.postDelayed(this, 1000L, new GdtSuccessRunnable(this));
    }
}
