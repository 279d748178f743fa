/*
 * Ad listener for the guide's native express ads; it keeps a fragment reference, but its success
 * and failure callbacks do nothing, so ad outcomes have no effect on the fragment.
 */
package ggl.fragment.listeners;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;
import com.zaltavia.module_ggl.fragment.GglFragment;

import org.jetbrains.annotations.Nullable;

public class GuideNativeExpressListener implements DialogNativeExpressManager.AdListener {
    public final GglFragment fragment;


    public GuideNativeExpressListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGdtSuccess() {
    }

    @Override
    public void onCsjSuccess(@Nullable TTNativeExpressAd ad) {
    }

    @Override
    public void fail() {
    }
}
