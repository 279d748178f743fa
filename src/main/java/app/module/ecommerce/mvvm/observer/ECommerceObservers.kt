/*
 * Observers that put dataoke and backend responses into the shop's HomeViewModel and
 * SearchViewModel events. Most publish data unchanged; user info unwraps busData, the search words
 * fall back to an empty list, and the login observer saves its data first. Some take a separate
 * BaseViewModel and toast flag for BaseObserver, the rest hand BaseObserver the target view model
 * itself.
 */
package app.module.ecommerce.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.LoginZbData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.data.E_C_SearchData
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.mvvm.viewmodel.SearchViewModel

/**
 * Takes the HomeViewModel it fills and, separately, the BaseViewModel and toast flag passed to
 * BaseObserver.
 */
class ClassifyObserver(private val vm: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<E_C_RespDTO<List<E_C_ClassfyData>>>(model, isShowToast) {
    override fun onNext(t: E_C_RespDTO<List<E_C_ClassfyData>>) {
        // The category list is published as received, null included.
        vm.classifyList.value = t.data
    }
}

class PrefectureObserver(private val vm: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<E_C_RespDTO<List<E_C_EventPrefectureData>>>(model, isShowToast) {
    override fun onNext(t: E_C_RespDTO<List<E_C_EventPrefectureData>>) {
        // The topic list is published as received, null included.
        vm.prefectureList.value = t.data
    }
}

class UserInfoObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        // Reads busData straight from data, one level below what the other observers here publish.
        vm.userInfo.value = t.data.busData
    }
}

class SearchDataObserver(private val vm: HomeViewModel) : BaseObserver<E_C_RespDTO<E_C_SearchData>>(vm) {
    override fun onNext(t: E_C_RespDTO<E_C_SearchData>) {
        // A null hotWords becomes an empty list, so observers of hotWords get a list rather than
        // null.
        vm.hotWords.value = t.data.hotWords.orEmpty()
    }
}

class GoodsDetailsObserver(private val vm: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<E_C_RespDTO<E_M_GoodsDetailsData>>(model, isShowToast) {
    override fun onNext(t: E_C_RespDTO<E_M_GoodsDetailsData>) {
        // Goods details are published as received.
        vm.goodsDetails.value = t.data
    }
}

class HomeItemsObserver(private val vm: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<E_C_RespDTO<List<E_C_HomeData.Item>>>(model, isShowToast) {
    override fun onNext(t: E_C_RespDTO<List<E_C_HomeData.Item>>) {
        // Similar items are published as received, null included.
        vm.homeItems.value = t.data
    }
}

class HomeDataObserver(private val vm: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<E_C_RespDTO<E_C_HomeData>>(model) {
    override fun onNext(t: E_C_RespDTO<E_C_HomeData>) {
        // Paged home goods go to homeData; the model passed to BaseObserver may differ from vm.
        vm.homeData.value = t.data
    }
}

class KeywordObserver(private val vm: HomeViewModel) : BaseObserver<E_C_RespDTO<E_C_HomeData>>(vm) {
    override fun onNext(t: E_C_RespDTO<E_C_HomeData>) {
        // Same response type as HomeDataObserver but published to recommendData, so each request
        // needs the matching observer.
        vm.recommendData.value = t.data
    }
}

class LoginZbObserver(private val vm: HomeViewModel) : BaseObserver<RespDTO<LoginZbData>>(vm) {
    override fun onNext(t: RespDTO<LoginZbData>) {
        // Saving comes before publishing, so anything reacting to loginZbData finds the login
        // already stored; null data skips the save and publishes null.
        t.data?.save()
        vm.loginZbData.value = t.data
    }
}

class HistoryObserver(private val vm: SearchViewModel, model: BaseViewModel<*>) : BaseObserver<E_C_RespDTO<E_C_HomeData>>(model) {
    override fun onNext(t: E_C_RespDTO<E_C_HomeData>) {
        // The search result list goes to SearchViewModel's resultData.
        vm.resultData.value = t.data
    }
}

class SuggestObserver(private val vm: SearchViewModel, model: BaseViewModel<*>) : BaseObserver<E_C_RespDTO<E_C_HomeData>>(model) {
    override fun onNext(t: E_C_RespDTO<E_C_HomeData>) {
        // Suggestions share the result's type but fill suggestData, keeping them apart from
        // resultData.
        vm.suggestData.value = t.data
    }
}

class HotWordsObserver(private val vm: SearchViewModel) : BaseObserver<E_C_RespDTO<E_C_SearchData>>(vm) {
    override fun onNext(t: E_C_RespDTO<E_C_SearchData>) {
        // Fills SearchViewModel's historyWords from the hot-words answer, empty when hotWords is
        // null, while SearchDataObserver fills HomeViewModel's hotWords from the same type.
        vm.historyWords.value = t.data.hotWords.orEmpty()
    }
}
