/*
 * Reacts to the outcome of a fragment's ad load. Every success callback shows a toast and submits
 * the game result through the fragment's view model with the game data's multiple. Close and error
 * callbacks only dismiss the loading dialog and reset AdStateManager, so no result is submitted on
 * those paths. fail() instead tries to reopen the doubling dialog.
 */
package ggl.fragment.listeners;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.utils.DoubleClick;
import com.zaltavia.view.dialog.LoadingDialog;

import app.lorrorix.common.ad.AdLoader;
import app.common.ad.AdStateManager;
import com.zaltavia.utils.ToastUtil;

public class AdLoadCallback implements AdLoader.Callback {
    public final GglFragment fragment;

    public AdLoadCallback(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancelDialog() {
        // The fragment's dialog may be null when none is open, so it is only cancelled if present.
        if (fragment.dialog != null) {
            fragment.dialog.cancel();
        }
    }

    @Override
    public void onRewardClose() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onVideoClose() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onRewardError() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onRewardSuccess() {
        ToastUtil.showToast("", 1);
        GglFragment.getViewModel(fragment).gameOver(fragment.gameData.getMultiple());
    }

    @Override
    public void onVideoSuccess() {
        ToastUtil.showToast("", 1);
        GglFragment.getViewModel(fragment).gameOver(fragment.gameData.getMultiple());
    }

    @Override
    public void fail() {
        LoadingDialog.cancel();
        // The reward is prepared and the doubling dialog shown again with the same game data only
        // when DoubleClick.isFastClick() returns true; otherwise only the loading dialog closes.
        if (DoubleClick.isFastClick()) {
            GglFragment.prepareReward(this.fragment);
            GglFragment.showDoubleDialog(this.fragment, fragment.getActivity(), fragment.gameData.is_coin(), fragment.gameData.getAmount(), fragment.gameData.getMultiple(), fragment.gameData.getInspire_error_rate());
        }
    }

    @Override
    public void onVideoError() {
        LoadingDialog.cancel();
        AdStateManager.reset();
    }

    @Override
    public void onCsjSuccess() {
        ToastUtil.showToast("", 1);
        GglFragment.getViewModel(fragment).gameOver(fragment.gameData.getMultiple());
    }

    @Override
    public void onGdtSuccess() {
        ToastUtil.showToast("", 1);
        GglFragment.getViewModel(fragment).gameOver(fragment.gameData.getMultiple());
    }
}
