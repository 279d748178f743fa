/*
 * Dislike callback for an express ad inside a HomeAdapter row. Choosing a reason drops the ad's
 * position from the adapter's ad list, empties its container, removes the row and destroys the ad.
 * Cancel and show do nothing. The position stays fixed from construction.
 */
package app.norriro.ui.adapter;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_norriro.adapter.HomeAdapter;

/**
 * adapter混排广告不喜欢回调
 */
public final class HomeAdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final HomeAdapter adapter;
    public final int position;
    public final ViewGroup container;
    public final TTNativeExpressAd ad;

    public HomeAdDislikeCallback(HomeAdapter adapter, int position, ViewGroup container, TTNativeExpressAd ad) {
        this.adapter = adapter;
        this.position = position;
        this.container = container;
        this.ad = ad;
    }

    @Override
    public void onSelected(int index, @org.jetbrains.annotations.Nullable String value, boolean enforce) {
        // Integer.valueOf forces remove(Object): with position 3 the value 3 is removed, not the
        // element at index 3.
        adapter.getAdItems().remove(Integer.valueOf(position));
        //销毁广告布局
        container.removeAllViews();
        //移除当前ad item
        adapter.removeAt(position);
        // Destroy runs only after the views and row are gone.
        ad.destroy();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
