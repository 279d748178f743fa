/*
 * Holds the e-commerce home screen's state. Each request method asks the ECommerceApi model for
 * one stream, passes this view model to doOnSubscribe, and subscribes an observer built with this
 * view model. The SingleLiveEvent fields are typed to match each request's result. Home data is
 * paged through refreshData, using the base class's pageNumber.
 */
package com.zaltavia.module_e_commerce.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.api.bean.LoginZbData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.LoginZbReq
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData
import app.task.DataManager
import app.module.ecommerce.mvvm.model.ECommerceApi
import app.module.ecommerce.mvvm.observer.ClassifyObserver
import app.module.ecommerce.mvvm.observer.PrefectureObserver
import app.module.ecommerce.mvvm.observer.UserInfoObserver
import app.module.ecommerce.mvvm.observer.SearchDataObserver
import app.module.ecommerce.mvvm.observer.LoginZbObserver
import app.module.ecommerce.mvvm.observer.HomeDataObserver
import app.module.ecommerce.mvvm.observer.KeywordObserver
import app.module.ecommerce.mvvm.observer.GoodsDetailsObserver
import app.module.ecommerce.mvvm.observer.HomeItemsObserver

/**
 * The nullable repository goes to the base class. Every request below uses safe calls, so it does
 * nothing when model is null.
 */
class HomeViewModel(application: Application, repository: ECommerceApi?) :
    BaseRefreshViewModel<Any, ECommerceApi>(application, repository) {

    var userInfo = SingleLiveEvent<UserBaseInfoRsp.BusData>()
    var loginZbData = SingleLiveEvent<LoginZbData>()
    var homeData = SingleLiveEvent<E_C_HomeData>()
    var homeItems = SingleLiveEvent<List<E_C_HomeData.Item>>()
    var goodsDetails = SingleLiveEvent<E_M_GoodsDetailsData>()
    var hotWords = SingleLiveEvent<List<String>>()
    var recommendData = SingleLiveEvent<E_C_HomeData>()
    var classifyList = SingleLiveEvent<List<E_C_ClassfyData>>()
    var prefectureList = SingleLiveEvent<List<E_C_EventPrefectureData>>()


    /**
     * Paging is on, so the base class drives pageNumber for refreshData.
     */
    override fun enableLoadMore() = true

    /**
     * The trailing true also goes to the prefecture, goods-details and home-items observers. The
     * user-info, search, keyword and login observers take only this view model.
     */
    fun requestClassify() {
        model?.getClassifyList()?.doOnSubscribe(this)
            ?.subscribe(ClassifyObserver(this, this, true))
    }


    fun requestPrefecture() {
        model?.getEventPrefectureList()?.doOnSubscribe(this)
            ?.subscribe(PrefectureObserver(this, this, true))
    }



    fun requestUserInfo() {
        model?.getUserBaseInfo()?.doOnSubscribe(this)
            ?.subscribe(UserInfoObserver(this))
    }

    /**
     * 获取搜索数据，场景参数固定为 "1"
     */
    fun requestSearchData() {
        model?.getSearchData("1")?.doOnSubscribe(this)
            ?.subscribe(SearchDataObserver(this))
    }



    /**
     * The id goes to the model unchanged, with no check here.
     */
    fun requestGoodsDetails(id: String) {
        model?.getGoodsDetails(id)?.doOnSubscribe(this)
            ?.subscribe(GoodsDetailsObserver(this, this, true))
    }

    fun requestHomeItems(id: String) {
        model?.getHomeItems(id)?.doOnSubscribe(this)
            ?.subscribe(HomeItemsObserver(this, this, true))
    }



    /**
     * The page goes out as a decimal string taken from the base class's pageNumber, for example pageNumber 2
     * sends "2".
     */
    override fun refreshData() {
        model?.getHomeData("${pageNumber}")?.doOnSubscribe(this)
            ?.subscribe(HomeDataObserver(this, this))
    }

    /**
     * SearchViewModel makes the same searchGoods call from its refreshData, but with a different
     * observer.
     */
    fun searchKeyword(keyWords: String) {
        model?.searchGoods(keyWords)
            ?.doOnSubscribe(this)
            ?.subscribe(KeywordObserver(this))
    }



    /**
     * Sends a LoginZbReq built from these nine arguments in order, plus device info that
     * DataManager returns at call time.
     */
    fun loginZb(
        type: Int,
        name: String,
        channel: Int,
        head_img: String,
        android_id: String,
        oaid: String,
        utd_id: String,
        sign: String,
        openid: String
    ) {
        // Arguments are positional, so their order must follow LoginZbReq's constructor. type and
        // channel are both Int, so swapping them would still compile.
        model?.loginZb(LoginZbReq(type, name, channel,head_img,android_id,oaid,utd_id,sign,openid,
            DataManager.getInstance().postDeviceInfo)
        )?.doOnSubscribe(this)
            ?.subscribe(LoginZbObserver(this))
    }

}
