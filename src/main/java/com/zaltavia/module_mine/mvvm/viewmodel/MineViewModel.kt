/*
 * Gives the mine screens one view model that starts repository requests and exposes a public event
 * field for each kind of result. Every request method takes the same path: it calls a
 * MineRepository method, often wrapping its arguments in a request object, passes this view model
 * to doOnSubscribe, and then subscribes a callback object that is also given this view model. No
 * method posts to an event itself or returns a value, so results reach the screens only through
 * what the callbacks do with the view model they hold. The repository is nullable and every call
 * is chained with ?., so without a repository each method does nothing and no event fires.
 */
package com.zaltavia.module_mine.mvvm.viewmodel

import android.app.Application

import app.task.DataManager
import app.viewmodel.MineRepository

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
import com.zaltavia.frame.api.dto.LoginZbReq
import com.zaltavia.frame.api.dto.ZbOrderReq
import com.zaltavia.frame.api.dto.ZbPageReq
import com.zaltavia.frame.api.dto.ZbUserHeadImageReq
import com.zaltavia.frame.api.dto.ZbUserVipInfoReq
import com.zaltavia.frame.api.dto.ZbWithdrawReq
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_mine.data.UserCenterConfigData

import app.module.mine.mvvm.observer.AdTaskListFirstCallback
import app.module.mine.mvvm.observer.AdTaskListSecondCallback
import app.module.mine.mvvm.observer.AdTaskListThirdCallback
import app.module.mine.mvvm.observer.AnswerDetailCallback
import app.module.mine.mvvm.observer.AnswerUserInfoCallback
import app.module.mine.mvvm.observer.BalanceRechargeCallback
import app.module.mine.mvvm.observer.ChallengeCompleteCallback
import app.module.mine.mvvm.observer.ChallengeDetailCallback
import app.module.mine.mvvm.observer.CreateOrderCallback
import app.module.mine.mvvm.observer.LoginCallback
import app.module.mine.mvvm.observer.ObjectCallback
import app.module.mine.mvvm.observer.SignInfoCallback
import app.module.mine.mvvm.observer.TaskListFirstCallback
import app.module.mine.mvvm.observer.TaskListSecondCallback
import app.module.mine.mvvm.observer.TaskListThirdCallback
import app.module.mine.mvvm.observer.UpdateHeadImageCallback
import app.module.mine.mvvm.observer.UpdateVersionCallback
import app.module.mine.mvvm.observer.UploadHeadImageCallback
import app.module.mine.mvvm.observer.UserBaseInfoCallback
import app.module.mine.mvvm.observer.UserCenterConfigCallback
import app.module.mine.mvvm.observer.VipInfoCallback
import app.module.mine.mvvm.observer.WithdrawCallback
import app.module.mine.mvvm.observer.ZbUserCallback

import java.io.File

/**
 * The model used by every method below is not declared in this class, so it comes from
 * BaseViewModel, which receives the nullable repository unchanged.
 */
class MineViewModel(application: Application, repo: MineRepository?) :
    BaseViewModel<MineRepository?>(
        application,
        repo
    ) {
    /**
     * The events are public vars so that callbacks and screens can reach them. Assigning a new
     * instance after a screen has started observing leaves that observer attached to the old
     * instance, which will get no further values.
     */
    var userBaseInfo: SingleLiveEvent<UserBaseInfoRsp.BusData> = SingleLiveEvent<UserBaseInfoRsp.BusData>()

    var updateVersion: SingleLiveEvent<UpdateVersionData.BusData> = SingleLiveEvent<UpdateVersionData.BusData>()

    var userCenterConfig: SingleLiveEvent<UserCenterConfigData> = SingleLiveEvent<UserCenterConfigData>()

    var signInfo: SingleLiveEvent<SignInfoData.BusData> = SingleLiveEvent<SignInfoData.BusData>()

    var loginZb: SingleLiveEvent<LoginZbData> = SingleLiveEvent<LoginZbData>()

    var zbUser: SingleLiveEvent<ZbUserData> = SingleLiveEvent<ZbUserData>()

    /**
     * The three task tabs have separate events of the same type, so an observer of one tab never
     * has to filter out pages loaded for another tab.
     */
    var taskListA: SingleLiveEvent<ZbTaskListData> = SingleLiveEvent<ZbTaskListData>()

    var taskListB: SingleLiveEvent<ZbTaskListData> = SingleLiveEvent<ZbTaskListData>()

    var taskListC: SingleLiveEvent<ZbTaskListData> = SingleLiveEvent<ZbTaskListData>()

    var zbOrder: SingleLiveEvent<ZbOrderData> = SingleLiveEvent<ZbOrderData>()

    var withdrawInfo: SingleLiveEvent<ZbWithdrawInfoData> = SingleLiveEvent<ZbWithdrawInfoData>()

    var vipInfo: SingleLiveEvent<ZbUserVipInfoData> = SingleLiveEvent<ZbUserVipInfoData>()

    var balanceRecharge: SingleLiveEvent<ZbBalanceRechargeInfoData> = SingleLiveEvent<ZbBalanceRechargeInfoData>()

    /**
     * This event is typed Any, so an observer must check or cast each value it receives.
     */
    var commonEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    var uploadHeadImage: SingleLiveEvent<ZbUploadHeadImageData> = SingleLiveEvent<ZbUploadHeadImageData>()

    /**
     * As with the task tabs, each ad tab has its own event that carries the same data type.
     */
    var adTaskListA: SingleLiveEvent<ZbAdUserTaskListData> = SingleLiveEvent<ZbAdUserTaskListData>()

    var adTaskListB: SingleLiveEvent<ZbAdUserTaskListData> = SingleLiveEvent<ZbAdUserTaskListData>()

    var adTaskListC: SingleLiveEvent<ZbAdUserTaskListData> = SingleLiveEvent<ZbAdUserTaskListData>()

    var answerDetail: SingleLiveEvent<AnswerDetailData> = SingleLiveEvent<AnswerDetailData>()

    var answerUserInfo: SingleLiveEvent<AnswerUserInfoData> = SingleLiveEvent<AnswerUserInfoData>()

    var answerChallengeDetail: SingleLiveEvent<AnswerChallengeDetailData> = SingleLiveEvent<AnswerChallengeDetailData>()

    /**
     * These two events are typed Any, like commonEvent, and the code in this class does not tie
     * either one to a particular request.
     */
    var objectEventA: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    var objectEventB: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    /**
     * 获取用户基本信息
     */
    fun requestUserBaseInfo() {
        // No in-flight request is checked for, so each call creates a new subscription and a new
        // callback. Calling this twice therefore runs a callback for each subscription.
        model?.getUserBaseInfo()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(UserBaseInfoCallback(this@MineViewModel))
    }

    /**
     * 获取用户中心配置
     */
    fun requestUserCenterConfig() {
        model?.getUserCenterConfig()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(UserCenterConfigCallback(this@MineViewModel))
    }

    /**
     * 获取用户赚宝信息
     */
    fun requestZbUser() {
        model?.getEmployerUserInfo()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(ZbUserCallback(this@MineViewModel))
    }

    fun requestObjectData() {
        // This method calls the repository's taskBalanceWithdraw with no arguments and sends the
        // result to ObjectCallback, not to any of the withdraw-named members.
        model?.taskBalanceWithdraw()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(ObjectCallback(this@MineViewModel))
    }

    fun requestUpdateVersion() {
        // Like most requests here, this one takes no arguments, so everything it needs must
        // already be known to the repository.
        model?.getUpdateVersion()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(UpdateVersionCallback(this@MineViewModel))
    }

    /**
     * 登录
     */
    fun login(
        type: Int,
        name: String,
        flag: Int,
        head_img: String,
        android_id: String,
        oaid: String,
        utd_id: String,
        sign: String,
        openid: String
    ) {
        // The device info is read from the DataManager singleton at the moment login is called, so
        // it holds whatever DataManager has stored at that time, not a value saved when this view
        // model was created.
        val postDeviceInfo: String = DataManager.getInstance().postDeviceInfo
        // LoginZbReq gets its values by position, so the order here must match its constructor.
        // Several of them are Strings next to each other, so swapping two would still compile.
        // postDeviceInfo always goes last.
        model?.loginZb(
            LoginZbReq(
                type, name, flag, head_img, android_id, oaid, utd_id, sign, openid, postDeviceInfo
            )
        )?.doOnSubscribe(
            this@MineViewModel
        )?.subscribe(LoginCallback(this@MineViewModel))
    }

    /**************以下为任务列表**********/
    /**
     * 请求第一个页签
     */
    fun requestTaskListFirst(page: Int) {
        // The page number is passed through unchanged and not checked. For example,
        // requestTaskListFirst(2) sends ZbPageReq(2), so the caller must follow the repository's
        // page numbering.
        model?.getSuspendList(ZbPageReq(page))?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(TaskListFirstCallback(this@MineViewModel))
    }

    /**
     * 请求第二个页签
     */
    fun requestTaskListSecond(page: Int) {
        // The second tab calls getUpList, with the same page handling as the first tab.
        model?.getUpList(ZbPageReq(page))?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(TaskListSecondCallback(this@MineViewModel))
    }

    /**
     * 请求第三个页签
     */
    fun requestTaskListThird(page: Int) {
        // The third tab calls getWaitUpList, with the same page handling as the first tab.
        model?.getWaitUpList(ZbPageReq(page))?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(TaskListThirdCallback(this@MineViewModel))
    }

    /**************以下为广告任务列表**********/
    /**
     * 广告 请求第一个页签
     */
    fun requestAdTaskListFirst(page: Int) {
        // The ad tabs map in order to the repository's doing, pause and wait-up task lists, and
        // each one wraps the page in ZbPageReq.
        model?.getZBAdUserDoingTaskList(ZbPageReq(page))?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(AdTaskListFirstCallback(this@MineViewModel))
    }

    /**
     * 广告 请求第二个页签
     */
    fun requestAdTaskListSecond(page: Int) {
        model?.getZBAdUserPauseTaskList(ZbPageReq(page))?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(AdTaskListSecondCallback(this@MineViewModel))
    }

    /**
     * 广告 请求第三个页签
     */
    fun requestAdTaskListThird(page: Int) {
        // This is the wait-up ad list, which goes to the third ad callback.
        model?.getZBAdUserWaitUpTaskList(ZbPageReq(page))?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(AdTaskListThirdCallback(this@MineViewModel))
    }

    /******************以下为提现**************************/
    fun requestWithdraw(type: Int) {
        // The type is wrapped in ZbWithdrawReq without any check, so its meaning is set by the
        // repository and the server.
        model?.getWithdrawInfo(ZbWithdrawReq(type))
            ?.doOnSubscribe(this@MineViewModel)?.subscribe(WithdrawCallback(this@MineViewModel))
    }

    /**
     * 完成挑战接口
     */
    fun requestChallengeComplete() {
        // Completing a challenge sends no data from this method, so the repository call alone
        // determines which challenge is completed.
        model?.completeAnswerChallenge()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(ChallengeCompleteCallback(this@MineViewModel))
    }

    /**
     * 获取做题挑战的信息
     */
    fun requestChallengeDetail() {
        // The challenge detail, the answer data and the user info are three independent requests,
        // and nothing here enforces an order between them.
        model?.getAnswerChallengeDetail()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(ChallengeDetailCallback(this@MineViewModel))
    }

    /**
     * 做题挑战的做题数据
     */
    fun requestAnswerDetail() {
        model?.getAnswerDetail()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(AnswerDetailCallback(this@MineViewModel))
    }

    /**
     * 做题挑战，做题的用户信息
     */
    fun requestAnswerUserInfo() {
        model?.getAnswerUserInfo()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(AnswerUserInfoCallback(this@MineViewModel))
    }

    /**
     * 余额充值 获取余额及信息
     */
    fun requestBalanceRecharge() {
        // This request takes no arguments and its result goes to BalanceRechargeCallback.
        model?.getBalanceRechargeInfo()?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(BalanceRechargeCallback(this@MineViewModel))
    }

    /**
     * 获取签到信息
     */
    fun requestSignInfo() {
        // signInfo is read as a property here, not called as a method like the other requests. The
        // getter runs again on every call of this method.
        model?.signInfo?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(SignInfoCallback(this@MineViewModel))
    }

    fun createOrder(amount: String, type: Int, flag: Int) {
        // The amount stays a String and is neither parsed nor formatted here, so the caller must
        // pass it in the form the repository expects.
        model?.createOrder(ZbOrderReq(amount, type, flag))?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(CreateOrderCallback(this@MineViewModel))
    }

    fun requestVipInfo(app_user_id: String, type: Int) {
        // The user id and type are wrapped together in ZbUserVipInfoReq, in that order.
        model?.getUserVipInfo(ZbUserVipInfoReq(app_user_id, type))
            ?.doOnSubscribe(this@MineViewModel)?.subscribe(VipInfoCallback(this@MineViewModel))
    }

    /**
     * 更新用户头像
     */
    fun updateUserHeadImage(head_img: String) {
        // This method takes a head_img String, not a File. It sends that string to setHeadImage,
        // while uploadHeadImageFile is the method that sends file contents.
        model?.setHeadImage(
            ZbUserHeadImageReq(
                head_img
            )
        )?.doOnSubscribe(this@MineViewModel)?.subscribe(UpdateHeadImageCallback(this@MineViewModel))
    }

    /**
     * 上传头像
     */
    fun uploadHeadImageFile(file: File) {
        // The File is handed to the repository as given, with no existence or size check here.
        model?.uploadFile(file)?.doOnSubscribe(this@MineViewModel)
            ?.subscribe(UploadHeadImageCallback(this@MineViewModel))
    }
}
