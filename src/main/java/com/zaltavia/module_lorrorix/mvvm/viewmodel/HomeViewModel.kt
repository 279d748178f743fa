/*
 * Drives a home screen's network loads and the events its views observe. Each loader asks the
 * repository `model` for an Rx stream, registers it with doOnSubscribe(this) and subscribes a
 * callback object, which in most cases is constructed with this view model. None of the
 * SingleLiveEvent fields is given a value in this class; results are handled by the callbacks.
 * Shared mutable state is the search parameters (sortKey, sortOrder, jsonArray, the inherited
 * pageNumber) and the single asoTaskListReq, so these must be set before the loader that reads
 * them runs.
 */
package com.zaltavia.module_lorrorix.mvvm.viewmodel

import android.app.Application

import app.task.DataManager
import app.lorrorix.viewmodel.LorrorixViewModel

import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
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
import com.zaltavia.frame.api.dto.ScanCreateOrderReq
import com.zaltavia.frame.api.dto.TaskStatusReq
import com.zaltavia.frame.api.dto.YwDoubleCardIdReq
import com.zaltavia.frame.api.dto.YwDoubleCardReq
import com.zaltavia.frame.api.dto.YwGetTaskReq
import com.zaltavia.frame.api.dto.ZbASOTaskListReq
import com.zaltavia.frame.api.dto.ZbPutAppsReq
import com.zaltavia.frame.api.dto.ZbUserVipInfoReq
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.frame.api.bean.IndexV3Data
import com.zaltavia.module_lorrorix.data.ShouZhuanData
import com.zaltavia.module_lorrorix.data.ShouZhuanHomeData
import com.zaltavia.module_lorrorix.data.ZqlSearchData
import com.zaltavia.module_lorrorix.fragment.ZbMainNewFragment
import com.zaltavia.utils.AppInfoUtils

import app.modules.common.util.manager.ActivityManager

import app.core.findyr.mvvm.observer.AppsUploadCallback
import app.core.findyr.mvvm.observer.AsoTaskInfoCallback
import app.core.findyr.mvvm.observer.AuditCallback
import app.core.findyr.mvvm.observer.BigByVideoCallback
import app.core.findyr.mvvm.observer.BigByVideoCardCallback
import app.core.findyr.mvvm.observer.BigSignByVideoCallback
import app.core.findyr.mvvm.observer.CashIndexCallback
import app.core.findyr.mvvm.observer.CashSkinIndexCallback
import app.core.findyr.mvvm.observer.DoubleCardCallback
import app.core.findyr.mvvm.observer.EnterAsoCallback
import app.core.findyr.mvvm.observer.ExtraDataCallback
import app.core.findyr.mvvm.observer.IndexV3Callback
import app.core.findyr.mvvm.observer.IndexV3ExtraCallback
import app.core.findyr.mvvm.observer.KeepAliveCallback
import app.core.findyr.mvvm.observer.ObjectDataCallback
import app.core.findyr.mvvm.observer.OrderCallback
import app.core.findyr.mvvm.observer.ShouZhuanCallback
import app.core.findyr.mvvm.observer.ShouZhuanHomeCallback
import app.core.findyr.mvvm.observer.SignIndexCallback
import app.core.findyr.mvvm.observer.TaskApplyStatusCallback
import app.core.findyr.mvvm.observer.TaskDetailCallback
import app.core.findyr.mvvm.observer.TodayCashRewardFirstCallback
import app.core.findyr.mvvm.observer.TodayCashRewardSecondCallback
import app.core.findyr.mvvm.observer.TodayCashRewardThirdCallback
import app.core.findyr.mvvm.observer.TypeDataCallback
import app.core.findyr.mvvm.observer.UpdateVersionCallback
import app.core.findyr.mvvm.observer.CreateTomorrowCashCallback
import app.core.findyr.mvvm.observer.UserInfoRspCallback
import app.core.findyr.mvvm.observer.VipInfoCallback
import app.core.findyr.mvvm.observer.WithdrawIndexCallback
import app.core.findyr.mvvm.observer.ZqlSearchCallback

import org.json.JSONArray

/**
 *Description 首页vm
 */
class HomeViewModel(
    application: Application,
    repository: LorrorixViewModel?
) : BaseRefreshViewModel<Any, LorrorixViewModel?>(application, repository) {
    /**
     * The payload events declared with var can be replaced; an observer attached to the old
     * instance would then miss every later value, so reassign only before observers are
     * registered.
     */
    var userBaseInfo = SingleLiveEvent<UserBaseInfoRsp.BusData>()
    var vipInfo = SingleLiveEvent<ZbUserVipInfoData>()
    var taskApplyStatus = SingleLiveEvent<ZbTaskApplyStatusData>()
    var asoTaskInfo = SingleLiveEvent<ZbASOTaskInfoData>()
    /**
     * Typed Any?, so null is a legal value and observers must check the type of whatever arrives.
     */
    var commonEvent = SingleLiveEvent<Any?>()
    var shouZhuanData = SingleLiveEvent<ShouZhuanData>()
    var shouZhuanHomeData = SingleLiveEvent<ShouZhuanHomeData>()
    /**
     * Unlike the other payload events, this one is declared with a nullable type, so null is a
     * legal value for observers to handle.
     */
    var zqlSearch = SingleLiveEvent<ZqlSearchData?>()
    var clientSampleTasks = SingleLiveEvent<List<ClientSampleTaskData>>()
    /**
     * Only refreshData reads this field in this class.
     */
    var jsonArray: JSONArray? = null


    /**
     * 检测版本更新
     */
    val updateVersion: SingleLiveEvent<UpdateVersionData.BusData> = SingleLiveEvent<UpdateVersionData.BusData>()

    /**
     * This event and the ones after it carry the whole RespDTO envelope, not just the payload as
     * userBaseInfo or vipInfo do, so observers get the response wrapper along with the payload.
     */
    val cashIndex: SingleLiveEvent<RespDTO<BusDataDTO<YwCashIndexData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwCashIndexData>>>()

    val cashSkinIndex: SingleLiveEvent<RespDTO<BusDataDTO<YwCashSkinIndexData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwCashSkinIndexData>>>()

    val withdrawDoubleCardIndex: SingleLiveEvent<RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwWithdrawDoubleCardIndexData>>>()

    val signIndex: SingleLiveEvent<RespDTO<BusDataDTO<YwSignIndexData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwSignIndexData>>>()

    /**
     * The payload type is Any, so observers of this event and of orderResult and batchResult must
     * cast it themselves.
     */
    val emptyResult: SingleLiveEvent<RespDTO<BusDataDTO<Any>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<Any>>>()

    /**
     * The three today-cash events share one payload type but have separate loaders:
     * signPackageReward, skinSignPackageReward and todayCashReward, each with its own callback.
     */
    val todayCashRewardFirst: SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>>()

    val todayCashRewardSecond: SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>>()

    val todayCashRewardThird: SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>>()

    /**
     * This event and bigByVideoBonus share a payload type. Which one a result reaches depends on
     * the callback used (BigByVideoCallback or BigByVideoCardCallback), not on the type.
     */
    val bigByVideo: SingleLiveEvent<RespDTO<BusDataDTO<YwBigByVideoData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwBigByVideoData>>>()

    val bigByVideoBonus: SingleLiveEvent<RespDTO<BusDataDTO<YwBigByVideoData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwBigByVideoData>>>()

    val bigSignByVideo: SingleLiveEvent<RespDTO<BusDataDTO<YwBigSignByVideoData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwBigSignByVideoData>>>()

    /**
     * 获取双倍卡的信息
     */
    val doubleCard: SingleLiveEvent<RespDTO<BusDataDTO<YwGetDoubleCardData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwGetDoubleCardData>>>()

    val orderResult: SingleLiveEvent<RespDTO<BusDataDTO<Any>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<Any>>>()

    val enterAso: SingleLiveEvent<RespDTO<BusDataDTO<YwEnterAsoData>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<YwEnterAsoData>>>()

    val batchResult: SingleLiveEvent<RespDTO<BusDataDTO<Any>>> =
        SingleLiveEvent<RespDTO<BusDataDTO<Any>>>()

    /**
     * 任务详情
     */
    val taskDetail: SingleLiveEvent<RespDTO<YwTaskDetailData>> =
        SingleLiveEvent<RespDTO<YwTaskDetailData>>()

    /**
     * 保活任务
     */
    val keepAliveTasks: SingleLiveEvent<RespDTO<ArrayList<YwKeepAliveTaskData>>> =
        SingleLiveEvent<RespDTO<ArrayList<YwKeepAliveTaskData>>>()

    var objectEvent: SingleLiveEvent<Any?> = SingleLiveEvent()


    /**
     * 主页数据
     */
    var indexV3:SingleLiveEvent<IndexV3Data> =  SingleLiveEvent()

    /**
     * 首页Aso请求
     *
     */
    var asoTaskListReq: ZbASOTaskListReq =
        ZbASOTaskListReq(pageNumber, "")

    /**
     * This value and sortOrder default to "0" and are passed unchanged as strings to
     * requestZqlSearchPage on each refreshData call.
     */
    var sortKey = "0"
    var sortOrder = "0"
    var extraTag = ""

    /**
     * 检测版本更新
     */
    fun checkUpdateVersion() {
        // If model is null this and every other loader below does nothing: no request is
        // sent and no event fires.
        model?.updateVersion?.doOnSubscribe(this)
            ?.subscribe(UpdateVersionCallback(this))
    }

    /**
     * 上传安装列表
     */
    fun uploadInstalledApps() {
        // With a safe call the argument is evaluated only when model is non-null. In that case the
        // package list is gathered synchronously, using whichever activity is current at call
        // time, before the request is built.
        model?.putApps(ZbPutAppsReq(AppInfoUtils.getAllAppPackage(ActivityManager.getInstance().currentActivity())))
            ?.doOnSubscribe(this)?.subscribe(AppsUploadCallback(this))
    }

    /**
     * 加载搜索数据
     */
    override fun refreshData() {
        // sortKey, sortOrder, jsonArray and searchKeyword() are all read when this runs,
        // so change them before calling it; jsonArray is sent as null until something assigns it.
        // This view model is passed to ZqlSearchCallback twice.
        model?.requestZqlSearchPage(
            pageNumber,
            sortKey,
            sortOrder,
            jsonArray,
            ZbMainNewFragment.searchKeyword()
        )
            ?.doOnSubscribe(this)?.subscribe(ZqlSearchCallback(this, this))
    }

    /**
     * 获取额外的数据
     */
    fun loadExtraData() {
        // Uses requestComplete and takes no arguments from this view model's state.
        model?.requestComplete()?.doOnSubscribe(this)?.subscribe(ExtraDataCallback(this))
    }

    /**
     * Adds nothing to the base class's retry behaviour.
     */
    override fun onRetry() {
        super.onRetry()
    }


    /**
     * Always true.
     */
    override fun isPullRefreshEnabled(): Boolean = true

    /**
     * 获取主页数据
     */
    fun loadIndexV3(){
        // Takes no parameters; the index request depends on no field of this class.
        model?.requestIndexV3()?.doOnSubscribe(this)?.subscribe(IndexV3Callback(this))
    }

    /**
     * 获取主页数据
     */
    fun loadIndexV3Extra(){
        // Calls requestIndexV4, not requestIndexV3, and reports through IndexV3ExtraCallback.
        model?.requestIndexV4()?.doOnSubscribe(this)?.subscribe(IndexV3ExtraCallback(this))
    }

    /**
     * 保活任务
     */
    fun loadKeepAliveTasks() {
        model?.keepAliveTask?.doOnSubscribe(this)?.subscribe(KeepAliveCallback(this))
    }


    fun loadAuditMogu(auditId: String) {
        // AuditCallback is given no reference to this view model, unlike most loaders here.
        // TypeDataCallback in uploadWithdrawVideo is the other such case.
        model?.requestMoguStatus(auditId)?.doOnSubscribe(this)?.subscribe(AuditCallback())
    }


    /**
     * Reads nothing from this view model's fields.
     */
    fun createTomorrowCash(){
        // Sends createTomorrowCash and hands the result to CreateTomorrowCashCallback.
        model?.createTomorrowCash()?.doOnSubscribe(this)?.subscribe(CreateTomorrowCashCallback(this))
    }

    /**
     * 领取今日现金
     */
    fun loadTodayCashRewardFirst(){
        // The first of three claim loaders. Each one hits a different stream and has its own
        // callback, so calling one does not trigger the others.
        model?.signPackageReward?.doOnSubscribe(this)?.subscribe(TodayCashRewardFirstCallback(this))
    }

    /**
     * 领取今日现金
     */
    fun loadTodayCashRewardSecond(){
        model?.skinSignPackageReward?.doOnSubscribe(this)?.subscribe(TodayCashRewardSecondCallback(this))
    }

    /**
     * 领取今日现金
     */
    fun loadTodayCashRewardThird(){
        model?.todayCashReward?.doOnSubscribe(this)?.subscribe(TodayCashRewardThirdCallback(this))
    }

    fun loadCashIndex(){
        // This is the cash index stream. The skin variant below is a separate request with its own
        // callback.
        model?.cashIndex?.doOnSubscribe(this)?.subscribe(CashIndexCallback(this))
    }

    fun loadCashSkinIndex(){
        model?.cashSkinIndex?.doOnSubscribe(this)?.subscribe(CashSkinIndexCallback(this))
    }

    /**
     * 用户基本信息接口
     */
    fun loadUserInfoRsp(){
        // refreshHome below is an alias for this method.
        model?.userBaseInfo?.doOnSubscribe(this)?.subscribe(UserInfoRspCallback(this))
    }


    fun loadEnterAso(){
        model?.judgeEnterAsoPage()?.doOnSubscribe(this)?.subscribe(EnterAsoCallback(this))
    }

    /**
     * 签到-获取签到首页
     */
    fun loadSignIndex(){
        model?.signPackageIndex?.doOnSubscribe(this)?.subscribe(SignIndexCallback(this))
    }

    fun loadBigByVideo(){
        model?.biggerByVideo?.doOnSubscribe(this)?.subscribe(BigByVideoCallback(this))
    }

    fun tagDoubleCardAsync(){
        // ObjectDataCallback is the handler for this tagging call.
        model?.tagDoubleCardAsync()?.doOnSubscribe(this)?.subscribe(ObjectDataCallback(this))
    }

    fun loadBigSignByVideo(){
        model?.biggerSignByVideo?.doOnSubscribe(this)?.subscribe(BigSignByVideoCallback(this))
    }


    /**
     * 会员信息
     */
    fun loadUserVipInfo(app_user_id: String, update_from: Int) {
        // Both arguments are wrapped unchanged into ZbUserVipInfoReq. For example, ("u1", 2) is
        // sent as user id "u1" with update_from 2.
        model?.getUserVipInfo(ZbUserVipInfoReq(app_user_id, update_from))?.doOnSubscribe(this)?.subscribe(VipInfoCallback(this))
    }


    fun loadTaskApplyStatus(id: Int) {
        // The task id is wrapped in TaskStatusReq. The result goes to TaskApplyStatusCallback.
        model?.getApplyStatus(TaskStatusReq(id))?.doOnSubscribe(this)
            ?.subscribe(TaskApplyStatusCallback(this))
    }

    /**
     * 手赚
     */
    fun loadShouZhuanData() {
        model?.requestShouZhuan()?.doOnSubscribe(this)?.subscribe(ShouZhuanCallback(this))
    }

    /**
     * 手赚-首页
     */
    fun loadShouZhuanHomeData() {
        model?.requestShouZhuanHome()?.doOnSubscribe(this)?.subscribe(ShouZhuanHomeCallback(this))
    }

    /**
     * 获取双倍卡信息
     */
    fun loadDoubleCard(id: Int) {
        // Uses YwDoubleCardReq, while loadBigByVideoByCardId below wraps the same kind of int in
        // YwDoubleCardIdReq. The two requests are different types and go to different endpoints.
        model?.getDoubleCard(YwDoubleCardReq(id))?.doOnSubscribe(this)?.subscribe(DoubleCardCallback(this))
    }

    fun loadBigByVideoByCardId(id: Int) {
        model?.getDoubleCardReward(YwDoubleCardIdReq(id))?.doOnSubscribe(this)?.subscribe(BigByVideoCardCallback(this))
    }

    fun uploadWithdrawVideo(type_id: String) {
        model?.uploadWithdrawVideo(type_id)?.doOnSubscribe(this)?.subscribe(TypeDataCallback())
    }

    fun loadWithdrawDoubleCardIndex(id: String) {
        // id.toInt() throws NumberFormatException for non-numeric text such as "" or "12a", before
        // any request is made. "5" becomes 5. The conversion runs only when model is non-null.
        model?.getWithdrawDoubleCardIndex(YwDoubleCardIdReq(id.toInt()))?.doOnSubscribe(this)?.subscribe(WithdrawIndexCallback(this))
    }

    /**
     * 任务 - ASO任务列表
     */
    fun loadAsoTaskInfo(page: Int) {
        // Calls with page below the first page return here without a request or a callback, so
        // observers of asoTaskInfo get nothing for them.
        if (page < FIRST_PAGE) {
            return
        }
        // asoTaskListReq is one shared instance mutated on every call.
        asoTaskListReq.setPage(page)
        // system info is read from DataManager on every call, so each request carries the value
        // current at that moment. The page and system info are written even when model is null.
        asoTaskListReq.system_info = (DataManager.getInstance().getSystemInfo())
        // The same object is passed on every call, so a later call overwrites page and system_info
        // on the object an earlier request was given.
        model?.getZbASOTaskList(asoTaskListReq)?.doOnSubscribe(this)?.subscribe(AsoTaskInfoCallback(this))
    }


    fun createScanOrder(type: Int) {
        // The int type is wrapped in ScanCreateOrderReq and sent through reportCash.
        model?.reportCash(ScanCreateOrderReq(type))?.doOnSubscribe(this)?.subscribe(OrderCallback(this))
    }

    /**
     * 获取任务详情
     */
    fun loadTaskDetail(taskId: Int) {
        // The request pairs the task id with system info read at call time, just as
        // loadAsoTaskInfo does.
        model?.fetchBiggerDoingOrNewTask(YwGetTaskReq(taskId,  DataManager.getInstance().getSystemInfo()))?.doOnSubscribe(this)?.subscribe(TaskDetailCallback(this))
    }


    // The charging home (RechargeMain3Fragment): its cash and skin states, and the red packet it claims.
    fun getCashIndexLiveData(): SingleLiveEvent<RespDTO<BusDataDTO<YwCashIndexData>>> = cashIndex

    /**
     * This getter returns the same instance as cashSkinIndex, because the field is a val;
     * observing either one is equivalent.
     */
    fun getSkinIndexLiveData(): SingleLiveEvent<RespDTO<BusDataDTO<YwCashSkinIndexData>>> = cashSkinIndex

    /**
     * This getter returns todayCashRewardThird itself, so it is fed by loadTodayCashRewardThird
     * and by neither of the other two claim loaders.
     */
    fun getRedPacketLiveData(): SingleLiveEvent<RespDTO<BusDataDTO<YwTodayCashRewardData>>> = todayCashRewardThird

    /**
     * This alias and loadSkinIndex both just run loadCashSkinIndex, so they send the same request.
     */
    fun initHomeData() = loadCashSkinIndex()

    fun loadSkinIndex() = loadCashSkinIndex()

    /**
     * This alias runs only loadCashIndex.
     */
    fun reloadTasks() = loadCashIndex()

    /**
     * This alias reloads only the user base info. It does not call refreshData or touch the search
     * state.
     */
    fun refreshHome() = loadUserInfoRsp()

    /** Opens the ZB task page of [pageType]. */
    fun startZbTask(pageType: Int) = com.yj.zbsdk.ZbSdkManager.getInstance().openTaskDetail(0, pageType)
}
