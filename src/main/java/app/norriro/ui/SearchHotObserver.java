package app.norriro.ui;

import androidx.lifecycle.Observer;

import com.zaltavia.module_norriro.SearchActivity;
import com.zaltavia.module_norriro.data.SearchHotData;

import java.util.List;

public final class SearchHotObserver<T> implements Observer<SearchHotData> {
    public final SearchActivity activity;

    @Override
    public final void onChanged(SearchHotData searchHotData) {
        SearchActivity.getHotWords(activity).clear();
        List hotWords = SearchActivity.getHotWords(activity);
        List busData = searchHotData.getBusData();
        hotWords.addAll(busData);
        com.zhy.view.flowlayout.TagAdapter hotAdapter = SearchActivity.getHotAdapter(activity);
        if (hotAdapter != null) {
            hotAdapter.notifyDataChanged();
        }
    }

    public SearchHotObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
