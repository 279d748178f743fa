/*
 * Interstitial ad callback that shows a short toast through ToastUtil when either success method
 * fires; onFail has no action.
 */
package app.norriro.ui;

import lib.common.ad.loader.InterstitialAdLoader;
import com.zaltavia.utils.ToastUtil;

public final class InterstitialAdCallback implements InterstitialAdLoader.Callback {
    @Override
    public void onCsjSuccess() {
        ToastUtil.showToast("", 1);
    }

    @Override
    public void onGdtSuccess() {
        ToastUtil.showToast("", 1);
    }

    @Override
    public void onFail() {
    }
}
