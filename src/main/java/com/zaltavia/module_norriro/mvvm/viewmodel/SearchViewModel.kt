/*
 * Adds a hot-search request to the home view model; SearchHotObserver receives the result, and
 * searchHot is its one-shot event.
 */
package com.zaltavia.module_norriro.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.module_norriro.data.SearchHotData
import com.zaltavia.module_norriro.mvvm.model.SearchModel

class SearchViewModel(application: Application, model: SearchModel?) : HomeViewModel(application, model) {


    var searchHot = SingleLiveEvent<SearchHotData>()


    /**
     * A null model makes this cast throw.
     */
    fun loadHotSearch() {
        (model as SearchModel).getSearchHot().doOnSubscribe(this).subscribe(SearchHotObserver(this))
    }


}
