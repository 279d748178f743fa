/*
 * Click handler for a HomeAdapter row. A video item goes by router path to the video details
 * screen with the item attached. Other items open MenuDetailsActivity with a new BusData made from
 * image URL, like count, title, classification, recipe step and content id.
 */
package app.norriro.ui.adapter;

import android.view.View;

import com.zaltavia.module_norriro.MenuDetailsActivity;
import com.zaltavia.module_norriro.adapter.HomeAdapter;
import com.zaltavia.module_common.data.CategoryData;

import app.common.router.RouterHelper;

public final class HomeItemClick implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final CategoryData.BusData item;

    @Override
    public final void onClick(View view) {
        // Returning here keeps video items out of the MenuDetailsActivity path.
        if (this.item.isVideo()) {
            RouterHelper.navigate("/moduleCoreVideo/VideoDetailsActivity", this.item);
            return;
        }
        // The current activity stays open, so back returns to this list.
        RouterHelper.startActivity(HomeAdapter.getContext(this.adapter), MenuDetailsActivity.class, new CategoryData.BusData(this.item.getImageUrl(), this.item.getLikeCount(), this.item.getTitle(), this.item.getContentFoodClassify(), this.item.getRecipeStep(), this.item.getContentId()));
    }

    public HomeItemClick(HomeAdapter homeAdapter, CategoryData.BusData item) {
        this.adapter = homeAdapter;
        this.item = item;
    }
}
