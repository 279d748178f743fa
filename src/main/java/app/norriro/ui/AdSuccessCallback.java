/*
 * Ad load callback that shows a short toast through ToastUtil when either success method fires;
 * fail has no action.
 */
package app.norriro.ui;

import app.lorrorix.common.ad.AdLoader;
import com.zaltavia.utils.ToastUtil;

/**
 * 广告成功加载和失败回调
 */
public final class AdSuccessCallback implements AdLoader.Callback {
    @Override
    public void onCsjSuccess() {
        ToastUtil.showToast("", 1);
    }

    @Override
    public void onGdtSuccess() {
        ToastUtil.showToast("", 1);
    }

    @Override
    public void fail() {
    }
}
