/*
 * Fetches each Operation home's data through the LorrorixViewModel repository and publishes every
 * answer on its own SingleLiveEvent for the screen to observe. Each request is an Rx stream.
 * doOnSubscribe(this) passes this view model as the subscribe callback. Answer, a BaseObserver
 * bound to this view model, forwards onNext to a lambda that stores the result. When the
 * repository is null, every call does nothing and no event fires.
 */
package com.zaltavia.module_lorrorix.mvvm.viewmodel

import android.app.Application
import app.base.BaseObserver
import app.lorrorix.viewmodel.LorrorixViewModel
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.SkinConfigData
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.bean.YwCashSkinIndexData
import com.zaltavia.frame.api.bean.YwGetDoubleCardData
import com.zaltavia.frame.api.bean.YwTodayCashRewardData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.dto.YwDoubleCardReq
import com.zaltavia.frame.api.dto.ZbIdReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * View model of the Operation homes: the cash index ([refreshData]), the cash skin index ([loadData]),
 * the skin's menu, the double card, the skin's withdraw and tomorrow's cash.
 */
class OperationHomeViewModel(
    application: Application,
    repository: LorrorixViewModel?
) : BaseRefreshViewModel<Any, LorrorixViewModel?>(application, repository) {

    val cashIndex = SingleLiveEvent<YwCashIndexData>()

    /** The skin index with the load type it was asked with (0: a reload after an action). */
    val cashSkinIndex = SingleLiveEvent<Pair<Int, YwCashSkinIndexData>>()
    /**
     * Keyed by the skin id that was asked for, so an observer can tell which skin's menu came back
     * when several loads overlap.
     */
    val skinConfig = SingleLiveEvent<Pair<String, SkinConfigData>>()
    /**
     * These two carry the whole response, unlike cashIndex and cashSkinIndex, which unwrap
     * busData.
     */
    val doubleCard = SingleLiveEvent<RespDTO<BusDataDTO<YwGetDoubleCardData>>>()
    val skinWithdrawal = SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>>()
    /**
     * Set to t.data even when it is null, so observers must accept null.
     */
    val tomorrowCash = SingleLiveEvent<Any?>()

    override fun refreshData() {
        super.refreshData()
        // Only a reply whose data and busData are both non-null sets cashIndex; any other reply
        // leaves the event unset.
        model?.cashIndex?.doOnSubscribe(this)?.subscribe(Answer(this) { t: RespDTO<BusDataDTO<YwCashIndexData>> ->
            t.data?.busData?.let { cashIndex.value = it }
        })
    }

    /**
     * type is not sent with the request; it rides along in the Pair so the observer knows why the
     * load happened. For example, loadData(0) after an action publishes (0, index).
     */
    fun loadData(type: Int) {
        model?.cashSkinIndex?.doOnSubscribe(this)?.subscribe(Answer(this) { t: RespDTO<BusDataDTO<YwCashSkinIndexData>> ->
            t.data?.busData?.let { cashSkinIndex.value = Pair(type, it) }
        })
    }

    fun loadSkinConfig(id: String) {
        // The same params string is the request body and, with its length appended, the input to
        // the MD5 signature. A 12-character params string is signed as params + "12", so both must
        // come from one string.
        val params = RetrofitManager.getInstance().getParams(ZbIdReq(id))
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // This call goes to the service directly, not through a repository stream, so it applies
        // the schedulers and exception transformers itself.
        model?.lorrorixService?.getSkinHome(MD5Coder.encode(params + params.length), body)
            ?.compose(RxAdapter.schedulersTransformer())?.compose(RxAdapter.exceptionTransformer())
            ?.doOnSubscribe(this)?.subscribe(Answer(this) { t: RespDTO<SkinConfigData> ->
                t.data?.let { skinConfig.value = Pair(id, it) }
            })
    }

    fun getDoubleCard(id: Int) {
        model?.getDoubleCard(YwDoubleCardReq(id))?.doOnSubscribe(this)?.subscribe(Answer(this) { t -> doubleCard.value = t })
    }

    /** Today's withdraw on the skin home. */
    fun getSkinWithdrawal() {
        model?.skinSignPackageReward?.doOnSubscribe(this)?.subscribe(Answer(this) { t -> skinWithdrawal.value = t })
    }

    fun createTomorrowCash() {
        model?.createTomorrowCash()?.doOnSubscribe(this)?.subscribe(Answer(this) { t -> tomorrowCash.value = t.data })
    }

    /**
     * Lets each request state only what to store. Only onNext is overridden; every other callback
     * is BaseObserver's.
     */
    private class Answer<T : Any>(vm: OperationHomeViewModel, private val onAnswer: (T) -> Unit) : BaseObserver<T>(vm) {
        override fun onNext(t: T) = onAnswer(t)
    }
}
