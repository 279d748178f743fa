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
     * Both paging fields start at startPage, and each list load resets them there before sending.
     */
    var categoryReq: CategoryReq = CategoryReq(pageNum = startPage, page = startPage)

    override fun isAutoLoad(): Boolean {
        return false
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    /**
     * These null-safe loaders silently skip the request when no model is set; the list loaders
     * below throw instead.
     */
    fun loadNewUserPackage() {
        model?.newUserPackageConfig?.g(this)?.a(NewUserPackageObserver(this))
    }


    fun loadTaskCenter() {
        model?.taskCenterNewInfo?.g(this)?.a(TaskCenterObserver(this))
    }


    fun loadUserInfo() {
        model?.userBaseInfo?.g(this)?.a(UserInfoObserver(this))
    }


    /**
     * Resetting paging first means the video list is always requested from startPage.
     */
    fun loadVideoList() {
        categoryReq.pageNum = startPage
        categoryReq.page = startPage
        model!!.getVideoCategory(categoryReq)
                .g(this)
                .a(VideoListObserver(this, this))
    }

    fun loadFloatConfig() {
        model?.windowFloatConfig?.g(this)?.a(FloatConfigObserver(this))
    }


    fun loadCategoryList() {
        model!!.homeData
                .g(this)
                .a(CategoryListObserver(this))
    }


    fun loadNewUserGetPackage() {
        model?.receiveNewUserPackage()?.g(this)?.a(NewUserGetPackageObserver(this))
    }

    fun loadUpdateVersion() {
        model?.updateVersion?.g(this)?.a(UpdateVersionObserver(this))
    }

    /**
     * Only the exact category name "视频" takes the video request; any other name, including null,
     * takes the category list.
     */
    override fun onRefresh() {
        super.onRefresh()

        // The video category is served by its own list request
        if (categoryReq.categoryName == "视频") {
            loadVideoList()
        } else {
            loadHomeList()
        }
    }

    /**
     * Load-more uses the same routing, and both loaders reset paging to startPage, so it asks for
     * the same page as a refresh.
     */
    override fun onLoadMore() {
        super.onLoadMore()
        if (categoryReq.categoryName == "视频") {
            loadVideoList()
        } else {
            loadHomeList()
        }
    }

    /**
     * Throws if no model is set, unlike the null-safe loaders.
     */
    fun loadHomeList() {
        categoryReq.pageNum = startPage
        categoryReq.page = startPage
        model!!.getCategoryList(categoryReq)
                .g(this)
                .a(HomeObserver(this, this))
    }

    fun loadSignInfo() {
        model?.signInfo?.g(this)?.a(SignInObserver(this))
    }

}
