/*
 * Turns the mine module's network replies into view-model events. Each observer is subscribed to
 * one request's Observable and gets its view model through the BaseObserver constructor. Its
 * onNext takes the payload out of the RespDTO wrapper and writes it into one SingleLiveEvent,
 * which the screen observes. Most MineViewModel replies go through EventObserver, which each
 * subclass sets up with one selector for the target event and one for the payload. The other view
 * models have observers written by hand, and ExchangeCoinObserver starts a follow-up request after
 * writing its result.
 */
package app.module.mine.mvvm.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.bean.AnswerChallengeCompleteData
import com.zaltavia.frame.api.bean.AnswerChallengeDetailData
import com.zaltavia.frame.api.bean.AnswerDetailData
import com.zaltavia.frame.api.bean.AnswerUserInfoData
import com.zaltavia.frame.api.bean.LoginZbData
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.bean.ZbAdUserTaskListData
import com.zaltavia.frame.api.bean.ZbBalanceRechargeInfoData
import com.zaltavia.frame.api.bean.ZbOrderData
import com.zaltavia.frame.api.bean.ZbTaskListData
import com.zaltavia.frame.api.bean.ZbUploadHeadImageData
import com.zaltavia.frame.api.bean.ZbUserData
import com.zaltavia.frame.api.bean.ZbUserVipInfoData
import com.zaltavia.frame.api.bean.ZbWithdrawInfoData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.module_mine.data.CoinsHistoryRecordListData
import com.zaltavia.module_mine.data.ExchangeCoinsData
import com.zaltavia.module_mine.data.IncomeRecordListData
import com.zaltavia.module_mine.data.UserCenterConfigData
import com.zaltavia.module_mine.mvvm.viewmodel.ExchangeCoinViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.IncomeDetailViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.MineViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.RecordListViewModel

/** Delivers each answer of a request to one event of its view model. */
abstract class EventObserver<R : Any, T>(vm: MineViewModel, private val event: (MineViewModel) -> SingleLiveEvent<T>,
                                   private val pick: (R) -> T?) : BaseObserver<R>(vm) {
    /**
     * The constructor's view model is kept so that onNext can hand it to the event selector. The
     * event and pick functions are fixed by each subclass when it is constructed.
     */
    private val target = vm

    /**
     * When pick returns null, that null is posted unchanged, so observers of these events must
     * cope with a missing payload. Only the callbacks that fall back to Any() never post null.
     */
    override fun onNext(t: R) {
        event(target).value = pick(t)
    }
}

/**
 * UserBaseInfoRsp carries busData itself instead of being wrapped in BusDataDTO. A reply with no
 * data or no busData posts null.
 */
class UserBaseInfoCallback(vm: MineViewModel) : EventObserver<RespDTO<UserBaseInfoRsp>, UserBaseInfoRsp.BusData>(vm, { it.userBaseInfo }, { it.data?.busData })
class UserCenterConfigCallback(vm: MineViewModel) : EventObserver<RespDTO<BusDataDTO<UserCenterConfigData>>, UserCenterConfigData>(vm, { it.userCenterConfig }, { it.data?.busData })
class ZbUserCallback(vm: MineViewModel) : EventObserver<RespDTO<ZbUserData>, ZbUserData>(vm, { it.zbUser }, { it.data })
/**
 * A reply with no data or no busData still posts a fresh Any(), so the event fires on every
 * success even without a body. Observers should treat the value as a signal and not read it.
 */
class ObjectCallback(vm: MineViewModel) : EventObserver<RespDTO<BusDataDTO<Any>>, Any>(vm, { it.objectEventA }, { it.data?.busData?:Any() })
class UpdateVersionCallback(vm: MineViewModel) : EventObserver<RespDTO<UpdateVersionData>, UpdateVersionData.BusData>(vm, { it.updateVersion }, { it.data?.busData })
class LoginCallback(vm: MineViewModel) : EventObserver<RespDTO<LoginZbData>, LoginZbData>(vm, { it.loginZb }, { it.data }) {
    override fun onNext(t: RespDTO<LoginZbData>) {
        // The login data is saved before the event is posted, so whatever reacts to loginZb
        // already finds it saved. When data is null, saving is skipped and null is posted.
        t.data?.save()
        super.onNext(t)
    }
}
/**
 * The three task-list callbacks differ only in the event they feed, so up to three task-list
 * replies can arrive without overwriting each other. The reply is posted as it came, unwrapped.
 */
class TaskListFirstCallback(vm: MineViewModel) : EventObserver<ZbTaskListData, ZbTaskListData>(vm, { it.taskListA }, { it })
class TaskListSecondCallback(vm: MineViewModel) : EventObserver<ZbTaskListData, ZbTaskListData>(vm, { it.taskListB }, { it })
class TaskListThirdCallback(vm: MineViewModel) : EventObserver<ZbTaskListData, ZbTaskListData>(vm, { it.taskListC }, { it })
/**
 * Same three-way split as the task lists, for the ad task lists.
 */
class AdTaskListFirstCallback(vm: MineViewModel) : EventObserver<ZbAdUserTaskListData, ZbAdUserTaskListData>(vm, { it.adTaskListA }, { it })
class AdTaskListSecondCallback(vm: MineViewModel) : EventObserver<ZbAdUserTaskListData, ZbAdUserTaskListData>(vm, { it.adTaskListB }, { it })
class AdTaskListThirdCallback(vm: MineViewModel) : EventObserver<ZbAdUserTaskListData, ZbAdUserTaskListData>(vm, { it.adTaskListC }, { it })
class WithdrawCallback(vm: MineViewModel) : EventObserver<RespDTO<ZbWithdrawInfoData>, ZbWithdrawInfoData>(vm, { it.withdrawInfo }, { it.data })
/**
 * The completion payload is posted typed as Any into objectEventB, kept apart from objectEventA.
 * It uses the same Any() fallback as ObjectCallback.
 */
class ChallengeCompleteCallback(vm: MineViewModel) : EventObserver<RespDTO<BusDataDTO<AnswerChallengeCompleteData>>, Any>(vm, { it.objectEventB }, { it.data?.busData?:Any() })
class ChallengeDetailCallback(vm: MineViewModel) : EventObserver<RespDTO<BusDataDTO<AnswerChallengeDetailData>>, AnswerChallengeDetailData>(vm, { it.answerChallengeDetail }, { it.data?.busData })
class AnswerDetailCallback(vm: MineViewModel) : EventObserver<RespDTO<BusDataDTO<AnswerDetailData>>, AnswerDetailData>(vm, { it.answerDetail }, { it.data?.busData })
class AnswerUserInfoCallback(vm: MineViewModel) : EventObserver<RespDTO<BusDataDTO<AnswerUserInfoData>>, AnswerUserInfoData>(vm, { it.answerUserInfo }, { it.data?.busData })
class BalanceRechargeCallback(vm: MineViewModel) : EventObserver<RespDTO<ZbBalanceRechargeInfoData>, ZbBalanceRechargeInfoData>(vm, { it.balanceRecharge }, { it.data })
class SignInfoCallback(vm: MineViewModel) : EventObserver<RespDTO<SignInfoData>, SignInfoData.BusData>(vm, { it.signInfo }, { it.data?.busData })
class CreateOrderCallback(vm: MineViewModel) : EventObserver<RespDTO<ZbOrderData>, ZbOrderData>(vm, { it.zbOrder }, { it.data })
class VipInfoCallback(vm: MineViewModel) : EventObserver<RespDTO<ZbUserVipInfoData>, ZbUserVipInfoData>(vm, { it.vipInfo }, { it.data })
/**
 * A head-image update posts to the shared commonEvent, with Any() standing for a success that
 * carried no data.
 */
class UpdateHeadImageCallback(vm: MineViewModel) : EventObserver<RespDTO<Any>, Any>(vm, { it.commonEvent }, { it.data?:Any() })
class UploadHeadImageCallback(vm: MineViewModel) : EventObserver<RespDTO<ZbUploadHeadImageData>, ZbUploadHeadImageData>(vm, { it.uploadHeadImage }, { it.data })

/**
 * Same payload as UserBaseInfoCallback, but for the coin exchange screen's view model.
 */
class UserInfoObserver(private val vm: ExchangeCoinViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        vm.userInfoEvent.value = t.data?.busData
    }
}

class IncomeUserInfoObserver(private val vm: IncomeDetailViewModel) : BaseObserver<RespDTO<UserBaseInfoRsp>>(vm) {
    override fun onNext(t: RespDTO<UserBaseInfoRsp>) {
        vm.userInfoEvent.value = t.data?.busData
    }
}

class CoinsHistoryObserver(private val vm: ExchangeCoinViewModel, model: ExchangeCoinViewModel) :
    BaseObserver<RespDTO<CoinsHistoryRecordListData>>(model) {
    /**
     * Posts the coin history, or null when the reply has no data or busData.
     */
    override fun onNext(t: RespDTO<CoinsHistoryRecordListData>) {
        vm.coinsHistoryEvent.value = t.data?.busData
    }
}

/** After an exchange the user's coins and balance have changed, so they are asked for again. */
class ExchangeCoinObserver(private val vm: ExchangeCoinViewModel, model: ExchangeCoinViewModel) :
    BaseObserver<RespDTO<ExchangeCoinsData>>(model) {
    override fun onNext(t: RespDTO<ExchangeCoinsData>) {
        // The exchange result is posted before the coin history is reloaded. The screen can react
        // to the exchange while the history request is still running.
        vm.exchangeCoinsEvent.value = t.data?.busData
        vm.loadCoinsHistory()
    }
}

class RecordListObserver(private val vm: RecordListViewModel) : BaseObserver<RespDTO<IncomeRecordListData>>(vm) {
    override fun onNext(t: RespDTO<IncomeRecordListData>) {
        // A missing data, busData or list becomes an empty list, so recordListEvent never carries
        // null and the screen can simply clear its rows.
        vm.recordListEvent.value = t.data?.busData?.list ?: emptyList()
    }
}
