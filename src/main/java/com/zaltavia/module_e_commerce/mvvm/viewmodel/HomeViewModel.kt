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
 * The repository is nullable, and every request below uses safe calls. With a null repository each
 * request quietly does nothing and no observer is attached.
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
     * Paging is on, so the base class drives mPage for refreshData.
     */
    override fun enableLoadMore() = true

    fun requestClassify() {
        mRepository?.getClassifyList()?.g(this)
            ?.a(ClassifyObserver(this, this, true))
    }


    fun requestPrefecture() {
        mRepository?.getEventPrefectureList()?.g(this)
            ?.a(PrefectureObserver(this, this, true))
    }



    fun requestUserInfo() {
        mRepository?.getUserBaseInfo()?.g(this)
            ?.a(UserInfoObserver(this))
    }

    /**
     * 获取搜索数据，场景参数固定为 "1"
     */
    fun requestSearchData() {
        mRepository?.getSearchData("1")?.g(this)
            ?.a(SearchDataObserver(this))
    }



    fun requestGoodsDetails(id: String) {
        mRepository?.getGoodsDetails(id)?.g(this)
            ?.a(GoodsDetailsObserver(this, this, true))
    }

    fun requestHomeItems(id: String) {
        mRepository?.getHomeItems(id)?.g(this)
            ?.a(HomeItemsObserver(this, this, true))
    }



    /**
     * The page goes out as a decimal string taken from the base class's mPage, for example mPage 2
     * sends "2".
     */
    override fun refreshData() {
        mRepository?.getHomeData("${mPage}")?.g(this)
            ?.a(HomeDataObserver(this, this))
    }

    /**
     * The keyword is passed unchanged, and an empty string is not filtered out.
     */
    fun searchKeyword(keyWords: String) {
        mRepository?.searchGoods(keyWords)
            ?.g(this)
            ?.a(KeywordObserver(this))
    }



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
        // Arguments go to LoginZbReq by position, so this order must match its constructor. The
        // device info is read from DataManager when the call is made and is always appended last.
        mRepository?.loginZb(LoginZbReq(type, name, channel,head_img,android_id,oaid,utd_id,sign,openid,
            DataManager.getInstance().postDeviceInfo)
        )?.g(this)
            ?.a(LoginZbObserver(this))
    }

}
