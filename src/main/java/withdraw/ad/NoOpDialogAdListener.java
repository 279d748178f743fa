/*
 * Answers every DialogNativeExpressManager.AdListener callback with an empty body. It suits
 * callers that must pass a listener but want no outcome, and it ignores the nullable ad argument.
 */
package withdraw.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;

import org.jetbrains.annotations.Nullable;

public final class NoOpDialogAdListener implements DialogNativeExpressManager.AdListener {
    @Override
    public void fail() {
    }

    @Override
    public void onCsjSuccess(@Nullable TTNativeExpressAd ad) {
    }

    @Override
    public void onGdtSuccess() {
    }
}
