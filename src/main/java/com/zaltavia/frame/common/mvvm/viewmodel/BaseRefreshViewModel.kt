/*
 * Only tracks the page number. Pull-to-refresh and load-more default to on, and auto refresh
 * defaults to off. Subclasses override refreshData and loadMore to fetch, and they keep the base
 * call so the page number moves.
 */
package com.zaltavia.frame.common.mvvm.viewmodel

import android.app.Application

/**
 * View model of a list that pulls to refresh and loads more pages of [T]. [pageNumber] is the page
 * to ask for: a refresh goes back to the first page, a load-more goes on to the next.
 */
abstract class BaseRefreshViewModel<T, M>(application: Application, model: M?) : BaseViewModel<M>(application, model) {

    @JvmField
    var pageNumber = FIRST_PAGE

    open fun enableAutoRefresh(): Boolean = false

    open fun isPullRefreshEnabled(): Boolean = true

    open fun enableLoadMore(): Boolean = true

    open fun refreshData() {
        pageNumber = FIRST_PAGE
    }

    open fun loadMore() {
        // Starting at FIRST_PAGE 1, two load-mores ask for page 3, and a refresh sets it back to
        // 1.
        pageNumber++
    }

    open fun onRetry() {
        refreshData()
    }

    companion object {
        const val FIRST_PAGE = 1
    }
}
