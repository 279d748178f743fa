/*
 * Drives the coin exchange screen: it fetches the exchange history, submits exchanges and loads
 * user info. Each one subscribes an observer, which is given this view model, to a stream from the
 * repository.
 */
package com.zaltavia.module_mine.mvvm.viewmodel

import android.app.Application

import app.viewmodel.ExchangeCoinRepository

import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_mine.data.CoinsHistoryRecordListData
import com.zaltavia.module_mine.data.ExchangeCoinsData
import com.zaltavia.module_mine.data.IncomeRecordListData
import com.zaltavia.module_mine.req.ExchangeCoinsReq

import app.module.mine.mvvm.observer.CoinsHistoryObserver
import app.module.mine.mvvm.observer.ExchangeCoinObserver
import app.module.mine.mvvm.observer.UserInfoObserver

open class ExchangeCoinViewModel(application: Application, repository: ExchangeCoinRepository?) : BaseRefreshViewModel<IncomeRecordListData, ExchangeCoinRepository>(application, repository) {

    var userInfoEvent = SingleLiveEvent<UserBaseInfoRsp.BusData>()
    var coinsHistoryEvent = SingleLiveEvent<CoinsHistoryRecordListData.BusData>()
    var exchangeCoinsEvent = SingleLiveEvent<ExchangeCoinsData.BusData>()

    override fun enableAutoRefresh(): Boolean = true

    override fun isPullRefreshEnabled(): Boolean = true

    override fun enableLoadMore(): Boolean = false

    /**
     * Both pull-to-refresh and the automatic first refresh reach this method and reload the whole
     * history.
     */
    override fun refreshData() {
        super.refreshData()
        loadCoinsHistory()
    }

    /**
     * Load more is disabled, but if it is triggered it refetches the same history, because
     * coinsHistoryRecord takes no paging argument.
     */
    override fun loadMore() {
        super.loadMore()
        loadCoinsHistory()
    }

    //用来请求兑换金币历史使用的。
    fun loadCoinsHistory() {
        model?.coinsHistoryRecord()?.doOnSubscribe(this@ExchangeCoinViewModel)?.subscribe(CoinsHistoryObserver(this@ExchangeCoinViewModel, this@ExchangeCoinViewModel))
    }

    fun exchangeCoins(cash: Int) {
        // cash is passed unchanged into ExchangeCoinsReq. When the repository is null, the ?.
        // chain stops before subscribe and nothing is sent.
        model?.exchangeCoins(ExchangeCoinsReq(cash))?.doOnSubscribe(this@ExchangeCoinViewModel)?.subscribe(
                ExchangeCoinObserver(this@ExchangeCoinViewModel, this@ExchangeCoinViewModel)
        )
    }

    fun loadUserInfo() {
        model?.getUserStep()?.doOnSubscribe(this@ExchangeCoinViewModel)?.subscribe(
                UserInfoObserver(this@ExchangeCoinViewModel)
        )
    }

}
