/*
 * Listener whose onCsjSuccess, onGdtSuccess and fail methods all have empty bodies, so any ad
 * result handed to it, even a null ad, is dropped.
 */
package sleep.app.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

/**
 * 默认空的信息流监听
 */
public final class EmptyNativeExpressAdListener implements DialogNativeExpressManager.AdListener {

    @Override
    public void onCsjSuccess(@Nullable TTNativeExpressAd ad) {
    }

    @Override
    public void onGdtSuccess() {
    }

    @Override
    public void fail() {
    }
}
