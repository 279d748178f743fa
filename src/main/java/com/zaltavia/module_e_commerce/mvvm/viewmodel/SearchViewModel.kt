/*
 * Holds search screen state. refreshData searches goods for the current keyWords. requestHotWords
 * fetches the same scene "1" search data the home view model requests, and requestHomeData loads
 * the page given by pageNumber. Each request does nothing when model is null.
 */
package com.zaltavia.module_e_commerce.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import app.module.ecommerce.mvvm.model.ECommerceApi
import app.module.ecommerce.mvvm.observer.HotWordsObserver
import app.module.ecommerce.mvvm.observer.SuggestObserver
import app.module.ecommerce.mvvm.observer.HistoryObserver

class SearchViewModel(application: Application, repository: ECommerceApi?) :
    BaseRefreshViewModel<Any, ECommerceApi>(application, repository) {

    /**
     * refreshData reads this at call time, so set it before refreshing.
     */
    var keyWords = ""
    var suggestData = SingleLiveEvent<E_C_HomeData>()
    var resultData = SingleLiveEvent<E_C_HomeData>()
    var historyWords = SingleLiveEvent<List<String>>()


    /**
     * Uses the same pageNumber as paging, so the request follows the current page.
     */
    fun requestHomeData() {
        // Results go to a HistoryObserver here, not to the HomeDataObserver that the home view
        // model uses for the same call.
        model?.getHomeData("${pageNumber}")?.doOnSubscribe(this)
            ?.subscribe(HistoryObserver(this, this))
    }

    override fun enableLoadMore() = true

    override fun refreshData() {
        model?.searchGoods(keyWords)
            ?.doOnSubscribe(this)
            ?.subscribe(SuggestObserver(this, this))
    }

    fun requestHotWords() {
        // The scene argument "1" is the same as in HomeViewModel.requestSearchData.
        model?.getSearchData("1")?.doOnSubscribe(this)
            ?.subscribe(HotWordsObserver(this))
    }


}
