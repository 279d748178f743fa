package app.norriro.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import app.base.utils.ToastUtils;

public final class SignAdListener implements DialogNativeExpressManager.AdListener {
    @Override
    public void onCsjSuccess(@org.jetbrains.annotations.Nullable TTNativeExpressAd ad) {
        ToastUtils.show("", 1);
    }

    @Override
    public void onGdtSuccess() {
        ToastUtils.show("", 1);
    }

    @Override
    public void fail() {
    }
}
