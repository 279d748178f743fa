/*
 * Pages through income records: refresh and load-more each run the base class step and then one
 * request with the current page number and the balance flag.
 */
package com.zaltavia.module_mine.mvvm.viewmodel

import android.app.Application
import app.module.mine.mvvm.observer.RecordListObserver
import app.viewmodel.RecordListRepository
import com.zaltavia.frame.api.dto.ZbPageReq
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_mine.data.IncomeRecordListData

/** The income records page by page: the coin records, or the balance records when [balance] is set. */
class RecordListViewModel(application: Application, repository: RecordListRepository?) :
    BaseRefreshViewModel<IncomeRecordListData.Record, RecordListRepository>(application, repository) {

    /**
     * Set this before refreshing; every request reads it.
     */
    var balance = false

    val recordListEvent = SingleLiveEvent<List<IncomeRecordListData.Record>>()

    override fun refreshData() {
        super.refreshData()
        loadRecords()
    }

    override fun loadMore() {
        super.loadMore()
        loadRecords()
    }

    private fun loadRecords() {
        // With a null model nothing is requested.
        model?.getRecordList(balance, ZbPageReq(pageNumber))?.subscribe(RecordListObserver(this))
    }
}
