/*
 * Drives a paged home feed and a set of one-off requests, each subscribing to a model call and
 * handing the result to its own observer. Pull-to-refresh and load-more both route through
 * categoryReq.categoryName: the "视频" category goes to getVideoCategory, any other to
 * getCategoryList. categoryReq is one object reused for every page, so each paged load first
 * copies the base class's pageNumber into it. Each SingleLiveEvent field is a one-shot event for a
 * single kind of response.
 */
package com.zaltavia.module_norriro.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.api.bean.NewUserGetPackageData
import com.zaltavia.frame.api.bean.NewUserPackageData
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_norriro.data.HomeData
import com.zaltavia.module_norriro.data.WindowFloatConfigData
import com.zaltavia.module_norriro.mvvm.model.HomeModel
import com.zaltavia.module_norriro.req.CategoryReq
import com.zaltavia.module_common.data.CategoryData

open class HomeViewModel(application: Application, model: HomeModel?) : BaseRefreshViewModel<HomeData, HomeModel>(application, model) {

    var homeList: SingleLiveEvent<List<HomeData.BusData>> = SingleLiveEvent()
    var categoryData: SingleLiveEvent<CategoryData> = SingleLiveEvent()
    var categoryInfo: SingleLiveEvent<CategoryData> = SingleLiveEvent()
    var userInfo: SingleLiveEvent<UserBaseInfoRsp.BusData> = SingleLiveEvent()
    var taskCenter: SingleLiveEvent<TaskCenterInfoNewData.BusData> = SingleLiveEvent()
    var floatConfig: SingleLiveEvent<WindowFloatConfigData.BusData> = SingleLiveEvent()
    var updateVersion: SingleLiveEvent<UpdateVersionData.BusData> = SingleLiveEvent()
    var newUserPackage: SingleLiveEvent<NewUserPackageData.BusData> = SingleLiveEvent()
    var newUserGetPackage: SingleLiveEvent<NewUserGetPackageData.BusData> = SingleLiveEvent()
    var signInfo: SingleLiveEvent<SignInfoData.BusData> = SingleLiveEvent()
    /**
     * Both paging fields follow pageNumber: a refresh sends the first page, a load-more the next.
     */
    var categoryReq: CategoryReq = CategoryReq(pageNum = pageNumber, page = pageNumber)

    /**
     * Paging follows user gestures only: nothing refreshes on open, but pull-to-refresh and
     * load-more are both on.
     */
    override fun enableAutoRefresh(): Boolean {
        return false
    }

    override fun isPullRefreshEnabled(): Boolean {
        return true
    }

    override fun enableLoadMore(): Boolean {
        return true
    }

    /**
     * Loaders written with ?. do nothing when the model is null, while those using !! throw
     * instead.
     */
    fun loadNewUserPackage() {
        model?.newUserPackageConfig?.doOnSubscribe(this)?.subscribe(NewUserPackageObserver(this))
    }


    fun loadTaskCenter() {
        model?.getTaskCenterNewInfo()?.doOnSubscribe(this)?.subscribe(TaskCenterObserver(this))
    }


    fun loadUserInfo() {
        model?.userBaseInfo?.doOnSubscribe(this)?.subscribe(UserInfoObserver(this))
    }


    /**
     * Both paging fields are rewritten before each call because the request was built once, when
     * pageNumber had its initial value.
     */
    fun loadVideoList() {
        categoryReq.pageNum = pageNumber
        categoryReq.page = pageNumber
        model!!.getVideoCategory(categoryReq)
                .doOnSubscribe(this)
                .subscribe(VideoListObserver(this, this))
    }

    fun loadFloatConfig() {
        model?.getWindowFloatConfig()?.doOnSubscribe(this)?.subscribe(FloatConfigObserver(this))
    }


    /**
     * Sends no categoryReq, so this request is not paged.
     */
    fun loadCategoryList() {
        model!!.getHomeData()
                .doOnSubscribe(this)
                .subscribe(CategoryListObserver(this))
    }


    fun loadNewUserGetPackage() {
        model?.receiveNewUserPackage()?.doOnSubscribe(this)?.subscribe(NewUserGetPackageObserver(this))
    }

    fun loadUpdateVersion() {
        model?.updateVersion?.doOnSubscribe(this)?.subscribe(UpdateVersionObserver(this))
    }

    /**
     * pageNumber is read only after super.refreshData() returns, so the request carries whatever
     * page the base class has just set.
     */
    override fun refreshData() {
        super.refreshData()

        // The video category is served by its own list request
        if (categoryReq.categoryName == "视频") {
            loadVideoList()
        } else {
            loadHomeList()
        }
    }

    /**
     * Load-more uses the same routing and asks for the next page.
     */
    override fun loadMore() {
        // Same ordering as refreshData: super.loadMore() runs first, so the page copied into the
        // request is the one it leaves.
        super.loadMore()
        if (categoryReq.categoryName == "视频") {
            loadVideoList()
        } else {
            loadHomeList()
        }
    }

    /**
     * Same page sync as loadVideoList, but for every category other than "视频".
     */
    fun loadHomeList() {
        categoryReq.pageNum = pageNumber
        categoryReq.page = pageNumber
        model!!.getCategoryList(categoryReq)
                .doOnSubscribe(this)
                .subscribe(HomeObserver(this, this))
    }

    fun loadSignInfo() {
        model?.getSignInfo()?.doOnSubscribe(this)?.subscribe(SignInObserver(this))
    }

}
