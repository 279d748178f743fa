/*
 * Dislike callback for an express ad shown in a Home1Adapter row. When a dislike reason is chosen,
 * four steps run in order: the position leaves the adapter's ad index list, the container's views
 * are cleared, the row is removed, and the ad is destroyed. The position is the one captured at
 * construction.
 */
package app.norriro.ui.adapter;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaltavia.module_norriro.adapter.Home1Adapter;

/**
 * adapter混排广告不喜欢回调
 */
public final class HomeAd1DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final Home1Adapter adapter;
    public final int position;
    public final ViewGroup container;
    public final TTNativeExpressAd ad;

    public HomeAd1DislikeCallback(Home1Adapter adapter, int position, ViewGroup container, TTNativeExpressAd ad) {
        this.adapter = adapter;
        this.position = position;
        this.container = container;
        this.ad = ad;
    }

    @Override
    public void onSelected(int index, @org.jetbrains.annotations.Nullable String value, boolean enforce) {
        // Boxing with Integer.valueOf selects remove(Object), so the stored value is removed, not
        // an index. For example, position 5 drops the entry 5 wherever it sits.
        adapter.getAdItems().remove(Integer.valueOf(position));
        //销毁广告布局
        container.removeAllViews();
        //移除当前ad item
        adapter.removeAt(position);
        // The ad is destroyed last, after its views are detached and its row removed.
        ad.destroy();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
