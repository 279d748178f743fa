/*
 * LiveData observer that replaces SearchActivity's hot-word list with the words from each
 * SearchHotData update, then tells the tag adapter to redraw.
 */
package app.norriro.ui;

import androidx.lifecycle.Observer;

import com.zaltavia.module_norriro.SearchActivity;
import com.zaltavia.module_norriro.data.SearchHotData;

public final class SearchHotObserver implements Observer<SearchHotData> {
    public final SearchActivity activity;

    @Override
    public final void onChanged(SearchHotData searchHotData) {
        // The same list object is cleared and refilled rather than swapped, and the new words are
        // added as given, duplicates included.
        SearchActivity.getHotWords(activity).clear();
        SearchActivity.getHotWords(activity).addAll(searchHotData.getBusData());
        com.zhy.view.flowlayout.TagAdapter hotAdapter = SearchActivity.getHotAdapter(activity);
        // A missing tag adapter is skipped; the words stay stored for later.
        if (hotAdapter != null) {
            hotAdapter.notifyDataChanged();
        }
    }

    public SearchHotObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
