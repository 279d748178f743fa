/*
 * Ad listener whose three callbacks, the two success paths and failure, all do nothing. Passing it
 * lets an ad load while ignoring the outcome.
 */
package turntable.ui;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

public final class GuideAdCallback implements DialogNativeExpressManager.AdListener {
    @Override
    public void onCsjSuccess(@Nullable TTNativeExpressAd ad) {
        // No-op
    }

    @Override
    public void onGdtSuccess() {
        // No-op
    }

    @Override
    public void fail() {
        // No-op
    }
}
