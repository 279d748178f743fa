package app.norriro.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import app.base.utils.ToastUtils;

public final class SignAdListener implements DialogNativeExpressManager.AdLoadListener {
    @Override
    public void onCsjSuccess(@l.c.a.e_2 TTNativeExpressAd ad) {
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
