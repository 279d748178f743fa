/*
 * Load callback for the dialog native-express ad manager; onLoad does nothing with its result,
 * which may be null.
 */
package com.zaltavia.module_earn_health.ui;

import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

public final class AdLoadListener implements DialogNativeExpressManager.LoadListener {
    @Override
    public void onLoad(@Nullable String result) {
    }
}
