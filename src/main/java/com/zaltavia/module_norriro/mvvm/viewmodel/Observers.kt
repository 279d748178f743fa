/*
 * Each observer extends BaseObserver and, in onNext, sets one field of a view model from a RespDTO
 * reply. Most skip the update when the reply's data is null, keeping the last value.
 * ClassifyObserver and CategoryListObserver instead post an empty list. FoodDetailObserver also
 * sets the collect mark and two observable fields before firing its event. The BaseObserver
 * argument is either a separate view model or the same one whose field is set.
 */
package com.zaltavia.module_norriro.mvvm.viewmodel

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.NewUserGetPackageData
import com.zaltavia.frame.api.bean.NewUserPackageData
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_norriro.data.ClassfyData
import com.zaltavia.module_norriro.data.FoodDataDetailData
import com.zaltavia.module_norriro.data.HomeData
import com.zaltavia.module_norriro.data.SearchHotData
import com.zaltavia.module_norriro.data.WindowFloatConfigData

// The recipe view models' request observers: each hands its answer to the view model's live data.

class ClassifyObserver(private val vm: ClassfyViewModel, model: BaseViewModel<*>) : BaseObserver<RespDTO<ClassfyData>>(model) {
    override fun onNext(t: RespDTO<ClassfyData>) {
        // Copied into a fresh ArrayList; null data or a null list gives an empty list, which
        // empties both category lists.
        vm.classifyData.value = ArrayList(t.data?.busData.orEmpty())
    }
}

class HomeObserver(private val vm: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<RespDTO<CategoryData>>(model) {
    override fun onNext(t: RespDTO<CategoryData>) {
        // Home pages go to categoryData and video pages to categoryInfo; HomeListFragment shows
        // both through showPage.
        t.data?.let { vm.categoryData.value = it }
    }
}

class VideoListObserver(private val vm: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<RespDTO<CategoryData>>(model) {
    override fun onNext(t: RespDTO<CategoryData>) {
        t.data?.let { vm.categoryInfo.value = it }
    }
}

class CategoryListObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<HomeData>>(vm) {
    override fun onNext(t: RespDTO<HomeData>) {
        // Null data or a null list posts an empty list instead of skipping.
        vm.homeList.value = t.data?.busData.orEmpty()
    }
}

class NewUserPackageObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<NewUserPackageData>>(vm) {
    override fun onNext(t: RespDTO<NewUserPackageData>) {
        // This observer and the ones below pass on only the inner busData, and skip the update
        // when data is null.
        t.data?.let { vm.newUserPackage.value = it.busData }
    }
}

class NewUserGetPackageObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<NewUserGetPackageData>>(vm) {
    override fun onNext(t: RespDTO<NewUserGetPackageData>) {
        t.data?.let { vm.newUserGetPackage.value = it.busData }
    }
}

class TaskCenterObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<TaskCenterInfoNewData>>(vm) {
    override fun onNext(t: RespDTO<TaskCenterInfoNewData>) {
        t.data?.let { vm.taskCenter.value = it.busData }
    }
}

class UserInfoObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        t.data?.let { vm.userInfo.value = it.busData }
    }
}

class FloatConfigObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<WindowFloatConfigData>>(vm) {
    override fun onNext(t: RespDTO<WindowFloatConfigData>) {
        // Skips when either data or its busData is null, so floatConfig only ever receives a
        // non-null value.
        t.data?.busData?.let { vm.floatConfig.value = it }
    }
}

class UpdateVersionObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<UpdateVersionData>>(vm) {
    override fun onNext(t: RespDTO<UpdateVersionData>) {
        t.data?.let { vm.updateVersion.value = it.busData }
    }
}

class SignInObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<SignInfoData>>(vm) {
    override fun onNext(t: RespDTO<SignInfoData>) {
        t.data?.let { vm.signInfo.value = it.busData }
    }
}

/** The detail's collected mark comes from the collections stored on this device. */
class FoodDetailObserver(private val vm: MenuDetailsViewModel, model: BaseViewModel<*>) : BaseObserver<RespDTO<FoodDataDetailData>>(model) {
    override fun onNext(t: RespDTO<FoodDataDetailData>) {
        // A reply with no detail leaves every field unchanged.
        val detail = t.data?.busData ?: return
        // Collected when any stored collection has the screen's contentId; the reply's own
        // contentId is not compared.
        detail.collect = vm.collections.any { it.contentId == vm.contentId }
        // The observable fields are set before the event fires, so showCollect, called from the
        // event, reads the new collect value through foodDetail.
        vm.foodDetail.set(detail)
        vm.title.set(detail.title)
        vm.foodDetailEvent.value = detail
    }
}

class SearchHotObserver(private val vm: SearchViewModel) : BaseObserver<RespDTO<SearchHotData>>(vm) {
    override fun onNext(t: RespDTO<SearchHotData>) {
        // The whole reply is posted without checking its busData.
        t.data?.let { vm.searchHot.value = it }
    }
}
