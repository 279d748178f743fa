/*
 * Feed ad listener that redraws only the changed row of SearchActivity's result list.
 */
package app.norriro.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.module_norriro.SearchActivity;

import app.module.ad.loader.FeedAdHelper;

public final class SearchAdapterRefresher implements FeedAdHelper.OnItemChangedListener {
    public final SearchActivity activity;

    @Override
    public void onItemChanged(int position) {
        RecyclerView.Adapter adapter = SearchActivity.getAdapter(activity);
        // The adapter is looked up on each call, and a null adapter means no refresh happens.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    public SearchAdapterRefresher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
