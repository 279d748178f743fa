/*
 * Implements DialogNativeExpressManager.AdListener, covering both success callbacks and the
 * failure callback.
 */
package com.zaltavia.module_earn_health.ui;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

/**
 * onCsjSuccess, onGdtSuccess and fail all return without acting.
 */
public final class AdCallbackListener implements DialogNativeExpressManager.AdListener {
    /**
     * The ad passed in may be null, and it is neither read nor kept.
     */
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
