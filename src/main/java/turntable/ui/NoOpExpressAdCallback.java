package turntable.ui;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

/**
 * Every callback is empty, including success with a null ad. Pass it where an AdListener is
 * required but no reaction to the result is wanted.
 */
public final class NoOpExpressAdCallback implements DialogNativeExpressManager.AdListener {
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
