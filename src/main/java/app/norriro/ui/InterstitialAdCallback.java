package app.norriro.ui;

import lib.common.ad.loader.InterstitialAdLoader;
import app.module.common.base.util.ToastUtils;

public final class InterstitialAdCallback implements InterstitialAdLoader.Callback {
    @Override
    public void onCsjSuccess() {
        ToastUtils.show("", 1);
    }

    @Override
    public void onGdtSuccess() {
        ToastUtils.show("", 1);
    }

    @Override
    public void onFail() {
    }
}
