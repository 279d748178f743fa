package f.U.health.ui;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import l.c.a.e_2;

/**
 * onCsjSuccess, onGdtSuccess and fail all return without acting.
 */
public final class AdCallbackListener implements DialogNativeExpressManager.AdCallback {
    @Override
    public void onCsjSuccess(@e_2 TTNativeExpressAd ad) {
    }

    @Override
    public void onGdtSuccess() {
    }

    @Override
    public void fail() {
    }
}
