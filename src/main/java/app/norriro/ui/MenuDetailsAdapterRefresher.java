/*
 * Feed ad listener that redraws a single row of MenuDetailsActivity's list when the item at that
 * position changes.
 */
package app.norriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.module_norriro.MenuDetailsActivity;

import app.module.ad.loader.FeedAdHelper;

public final class MenuDetailsAdapterRefresher implements FeedAdHelper.OnItemChangedListener {
    public final MenuDetailsActivity activity;

    @Override
    public void onItemChanged(int position) {
        RecyclerView.Adapter adapter = MenuDetailsActivity.getAdapter(activity);
        // The adapter is fetched on every call, and the refresh is skipped while it is null.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    public MenuDetailsAdapterRefresher(MenuDetailsActivity menuDetailsActivity) {
        this.activity = menuDetailsActivity;
    }
}
