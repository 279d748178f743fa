package app.norriro.ui;

import app.lorrorix.common.ad.AdLoader;
import app.module.common.base.util.ToastUtils;

/**
 * 广告成功加载和失败回调
 */
public final class AdSuccessCallback implements AdLoader.Callback {
    @Override
    public void onCsjSuccess() {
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
