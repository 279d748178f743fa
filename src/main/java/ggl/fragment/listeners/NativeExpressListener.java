package ggl.fragment.listeners;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_ad.manager.DialogNativeExpressManager;
import com.zaltavia.module_ggl.fragment.GglFragment;

import l.c.a.e_2;

public class NativeExpressListener implements DialogNativeExpressManager.Listener {
    public final GglFragment fragment;


    public NativeExpressListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGdtSuccess() {
    }

    @Override
    public void onCsjSuccess(@e_2 TTNativeExpressAd ad) {
    }

    @Override
    public void fail() {
    }
}
