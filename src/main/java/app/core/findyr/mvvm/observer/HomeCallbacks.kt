/*
 * RxJava observers for the requests of HomeViewModel, one per request. Each subscribes through
 * BaseObserver with the view model as owner, so its subscription is handed to that model, and
 * onNext writes the answer into one of the model's events. Errors never reach those events;
 * BaseObserver shows their message as a toast instead. Some callbacks keep the whole response,
 * code included, and others only its data or the busData inside it; AuditCallback and
 * TypeDataCallback have no view model and only log.
 */
package app.core.findyr.mvvm.observer

import android.util.Log
import app.base.BaseObserver
import com.zaltavia.frame.api.bean.IndexV3Data
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.bean.YwBigByVideoData
import com.zaltavia.frame.api.bean.YwBigSignByVideoData
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.bean.YwCashSkinIndexData
import com.zaltavia.frame.api.bean.YwEnterAsoData
import com.zaltavia.frame.api.bean.YwGetDoubleCardData
import com.zaltavia.frame.api.bean.YwKeepAliveTaskData
import com.zaltavia.frame.api.bean.YwSignIndexData
import com.zaltavia.frame.api.bean.YwTaskDetailData
import com.zaltavia.frame.api.bean.YwTodayCashRewardData
import com.zaltavia.frame.api.bean.YwWithdrawDoubleCardIndexData
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData
import com.zaltavia.frame.api.bean.ZbUserVipInfoData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_lorrorix.data.AuditMoguData
import com.zaltavia.module_lorrorix.data.ShouZhuanData
import com.zaltavia.module_lorrorix.data.ShouZhuanHomeData
import com.zaltavia.module_lorrorix.data.ZqlSearchData
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel

// The lorrorix HomeViewModel's request observers: each puts its answer in the view model's event.

class UpdateVersionCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<UpdateVersionData>>(vm) {
    /**
     * Only the busData inside data is kept; a null data gives a null value.
     */
    override fun onNext(t: RespDTO<UpdateVersionData>) {
        vm.updateVersion.value = t.data?.busData
    }
}

/**
 * The upload answer's data is passed on untyped; a null data is stored as null.
 */
class AppsUploadCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<Any>>(vm) {
    override fun onNext(t: RespDTO<Any>) {
        vm.commonEvent.value = t.data
    }
}

/**
 * Same shape as AppsUploadCallback, but it feeds objectEvent, so the two answers never mix.
 */
class ExtraDataCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<Any>>(vm) {
    override fun onNext(t: RespDTO<Any>) {
        vm.objectEvent.value = t.data
    }
}

/**
 * Keeps only the busData part of the answer and drops the response code.
 */
class IndexV3Callback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<IndexV3Data>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<IndexV3Data>>) {
        vm.indexV3.value = t.data?.busData
    }
}

/** requestIndexV4's answer has the same shape and goes to the same event. */
typealias IndexV3ExtraCallback = IndexV3Callback

/**
 * Stores the whole response, so readers can see its code as well as the task list.
 */
class KeepAliveCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<ArrayList<YwKeepAliveTaskData>>>(vm) {
    override fun onNext(t: RespDTO<ArrayList<YwKeepAliveTaskData>>) {
        vm.keepAliveTasks.value = t
    }
}

/**
 * The whole response goes to emptyResult, with its data typed as Any.
 */
class CreateTomorrowCashCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<Any>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<Any>>) {
        vm.emptyResult.value = t
    }
}

/**
 * The three today-cash-reward callbacks share one type but feed separate events, so each request
 * keeps its own answer.
 */
class TodayCashRewardFirstCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwTodayCashRewardData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {
        vm.todayCashRewardFirst.value = t
    }
}

/**
 * The second of the three; it has the same handling but its own event.
 */
class TodayCashRewardSecondCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwTodayCashRewardData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {
        vm.todayCashRewardSecond.value = t
    }
}

/**
 * The third of the three, into todayCashRewardThird.
 */
class TodayCashRewardThirdCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwTodayCashRewardData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {
        vm.todayCashRewardThird.value = t
    }
}

/**
 * Keeps the whole response rather than its busData, unlike IndexV3Callback.
 */
class CashIndexCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwCashIndexData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwCashIndexData>>) {
        vm.cashIndex.value = t
    }
}

/**
 * Whole response, as for cashIndex, into cashSkinIndex.
 */
class CashSkinIndexCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwCashSkinIndexData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwCashSkinIndexData>>) {
        vm.cashSkinIndex.value = t
    }
}

/**
 * Only busData is kept; a null data gives a null user info.
 */
class UserInfoRspCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        vm.userBaseInfo.value = t.data?.busData
    }
}

/**
 * Whole response, code included, into enterAso.
 */
class EnterAsoCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwEnterAsoData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwEnterAsoData>>) {
        vm.enterAso.value = t
    }
}

/**
 * Whole response, code included, into signIndex.
 */
class SignIndexCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwSignIndexData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwSignIndexData>>) {
        vm.signIndex.value = t
    }
}

/**
 * Whole response into bigByVideo; BigByVideoCardCallback takes the same type into bigByVideoBonus.
 */
class BigByVideoCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwBigByVideoData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwBigByVideoData>>) {
        vm.bigByVideo.value = t
    }
}

/**
 * Whole response into batchResult; it has the same type as OrderCallback and
 * CreateTomorrowCashCallback, each with its own event.
 */
class ObjectDataCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<Any>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<Any>>) {
        vm.batchResult.value = t
    }
}

/**
 * Whole response, code included, into bigSignByVideo.
 */
class BigSignByVideoCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwBigSignByVideoData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwBigSignByVideoData>>) {
        vm.bigSignByVideo.value = t
    }
}

/**
 * Stores data as it is, not the busData inside it.
 */
class VipInfoCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<ZbUserVipInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbUserVipInfoData>) {
        vm.vipInfo.value = t.data
    }
}

/**
 * Stores data as it is, without the response code.
 */
class TaskApplyStatusCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<ZbTaskApplyStatusData>>(vm) {
    override fun onNext(t: RespDTO<ZbTaskApplyStatusData>) {
        vm.taskApplyStatus.value = t.data
    }
}

/**
 * Only busData is kept, and it is null when data is null.
 */
class ShouZhuanCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<ShouZhuanData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<ShouZhuanData>>) {
        vm.shouZhuanData.value = t.data?.busData
    }
}

/**
 * Only busData is kept, as for shouZhuanData.
 */
class ShouZhuanHomeCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<ShouZhuanHomeData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<ShouZhuanHomeData>>) {
        vm.shouZhuanHomeData.value = t.data?.busData
    }
}

/**
 * Whole response, code included, into doubleCard.
 */
class DoubleCardCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwGetDoubleCardData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwGetDoubleCardData>>) {
        vm.doubleCard.value = t
    }
}

/**
 * Same type as BigByVideoCallback, but the answer goes to bigByVideoBonus instead.
 */
class BigByVideoCardCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwBigByVideoData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwBigByVideoData>>) {
        vm.bigByVideoBonus.value = t
    }
}

/**
 * Whole response into withdrawDoubleCardIndex.
 */
class WithdrawIndexCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>) {
        vm.withdrawDoubleCardIndex.value = t
    }
}

/**
 * Stores data as it is, into asoTaskInfo.
 */
class AsoTaskInfoCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<ZbASOTaskInfoData>>(vm) {
    override fun onNext(t: RespDTO<ZbASOTaskInfoData>) {
        vm.asoTaskInfo.value = t.data
    }
}

/**
 * Whole response into orderResult.
 */
class OrderCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<BusDataDTO<Any>>>(vm) {
    override fun onNext(t: RespDTO<BusDataDTO<Any>>) {
        vm.orderResult.value = t
    }
}

/**
 * Whole response; its type has no BusDataDTO layer.
 */
class TaskDetailCallback(private val vm: HomeViewModel) : BaseObserver<RespDTO<YwTaskDetailData>>(vm) {
    override fun onNext(t: RespDTO<YwTaskDetailData>) {
        vm.taskDetail.value = t
    }
}

/**
 * The subscription goes to model and the answer to vm; they can be different view models, and
 * passing the same one for both keeps them together.
 */
class ZqlSearchCallback(private val vm: HomeViewModel, model: HomeViewModel) : BaseObserver<RespDTO<ZqlSearchData>>(model) {
    override fun onNext(t: RespDTO<ZqlSearchData>) {
        vm.zqlSearch.value = t.data
    }
}

/** The Mogu audit answer is only logged: no view model reads it. */
class AuditCallback : BaseObserver<RespDTO<BusDataDTO<List<AuditMoguData>>>>() {
    /**
     * Built with no model, so no view model holds its subscription; a failure still shows a toast.
     */
    override fun onNext(t: RespDTO<BusDataDTO<List<AuditMoguData>>>) {
        // A missing data or busData logs a count of 0.
        Log.i("HomeViewModel", "mogu audit entries: " + (t.data?.busData?.size ?: 0))
    }
}

/** The withdraw-video upload needs no answer beyond success. */
class TypeDataCallback : BaseObserver<RespDTO<Any>>() {
    /**
     * Also built with no model; the log shows only the response code.
     */
    override fun onNext(t: RespDTO<Any>) {
        Log.i("HomeViewModel", "withdraw video uploaded: " + t.code)
    }
}
