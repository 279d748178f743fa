/*
 * Click handler for a Home1Adapter row. A video item goes to the video details screen by router
 * path and carries the item itself. Any other item opens MenuDetailsActivity with a new BusData
 * built from six of the item's fields, and then the current activity is finished.
 */
package app.norriro.ui.adapter;

import android.view.View;

import com.zaltavia.module_norriro.MenuDetailsActivity;
import com.zaltavia.module_norriro.adapter.Home1Adapter;
import com.zaltavia.module_common.data.CategoryData;

import app.modules.common.util.manager.ActivityManager;
import app.common.router.RouterHelper;

/**
 * 每个item点击
 */
public final class Home1ItemClick implements View.OnClickListener {
    public final Home1Adapter adapter;
    public final CategoryData.BusData item;

    @Override
    public final void onClick(View view) {
        if (item.isVideo()) { //视频内容跳转视频详情
            RouterHelper.navigate("/moduleCoreVideo/VideoDetailsActivity", item);
        } else {
            // The new BusData is built from image URL, like count, title, food classification,
            // recipe step and content id, in that constructor order.
            RouterHelper.startActivity(Home1Adapter.getContext(adapter), MenuDetailsActivity.class, new CategoryData.BusData(item.getImageUrl(), item.getLikeCount(), item.getTitle(), item.getContentFoodClassify(), item.getRecipeStep(), item.getContentId()));
            // Finishing right after the start call takes the current screen off the stack, so back
            // leaves the details page without returning here.
            ActivityManager.getInstance().finishCurrentActivity();
        }
    }

    public Home1ItemClick(Home1Adapter home1Adapter, CategoryData.BusData busData) {
        this.adapter = home1Adapter;
        this.item = busData;
    }
}
