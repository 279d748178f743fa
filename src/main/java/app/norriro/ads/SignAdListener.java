/*
 * Ad-load callback for the sign-in flow: both success callbacks show a toast through ToastUtil,
 * and a failure produces no action.
 */
package app.norriro.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import com.zaltavia.utils.ToastUtil;

public final class SignAdListener implements DialogNativeExpressManager.AdListener {
    @Override
    public void onCsjSuccess(@org.jetbrains.annotations.Nullable TTNativeExpressAd ad) {
        ToastUtil.showToast("", 1);
    }

    @Override
    public void onGdtSuccess() {
        ToastUtil.showToast("", 1);
    }

    @Override
    public void fail() {
    }
}
