/*
 * Loads home-screen data for the "together expert" ASO task list. Each public loader builds a
 * request, calls the matching repository method on model, passes the stream through doOnSubscribe
 * with this ViewModel, and subscribes an Expert-prefixed observer built with this ViewModel. The
 * task list pages through the inherited pageNumber, capped by the total page count that
 * SearchTogetherExpertFragment reports. Unlike HomeZbASONewViewModel, taskInfo, taskApplyStatus
 * and resultEvent here accept null values. Every loader silently does nothing when model is null.
 */
package com.zaltavia.module_lorrorix.mvvm.viewmodel

import android.app.Application
import app.lorrorix.viewmodel.MoguExchangeViewModel
import app.main.findyr.mvvm.observer.ExpertExchangeObserver
import app.main.findyr.mvvm.observer.ExpertPutAppsObserver
import app.main.findyr.mvvm.observer.ExpertTaskApplyObserver
import app.main.findyr.mvvm.observer.ExpertTaskListObserver
import app.main.findyr.mvvm.observer.ExpertUserInfoObserver
import app.main.findyr.mvvm.observer.ExpertUserVipObserver
import app.modules.common.util.manager.ActivityManager
import app.task.DataManager
import com.zaltavia.frame.api.bean.ExistMoguExchangeData
import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData
import com.zaltavia.frame.api.bean.ZbTaskApplyStatusData
import com.zaltavia.frame.api.bean.ZbUserVipInfoData
import com.zaltavia.frame.api.dto.TaskStatusReq
import com.zaltavia.frame.api.dto.ZbASOTaskListReq
import com.zaltavia.frame.api.dto.ZbPutAppsReq
import com.zaltavia.frame.api.dto.ZbUserVipInfoReq
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_lorrorix.fragment.SearchTogetherExpertFragment
import com.zaltavia.utils.AppInfoUtils

class HomeZbASOTogetherExpertViewModel(application: Application, repository: MoguExchangeViewModel?) : BaseRefreshViewModel<Any?, MoguExchangeViewModel?>(application, repository) {
    // 用户基本信息
    var userBaseInfo = SingleLiveEvent<UserBaseInfoRsp.BusData>()

    // 任务列表
    var taskInfo = SingleLiveEvent<ZbASOTaskInfoData?>()

    // vip
    var userVipInfo = SingleLiveEvent<ZbUserVipInfoData>()

    /**
     * Nullable, so listeners must handle a null apply status.
     */
    var taskApplyStatus = SingleLiveEvent<ZbTaskApplyStatusData?>()

    var exchangeData = SingleLiveEvent<ExistMoguExchangeData>()

    /**
     * Typed Any?, so a null value can be posted as a result.
     */
    var resultEvent = SingleLiveEvent<Any?>()

    // 列表请求参数
    var taskListReq = ZbASOTaskListReq(pageNumber, "")

    fun loadUserInfo() {
        if (null != model) {
            model!!.userBaseInfo?.doOnSubscribe(this)?.subscribe(ExpertUserInfoObserver(this))
        }
    }

    fun loadTaskList() {
        // The page limit comes from SearchTogetherExpertFragment. With a total of 5, page 6
        // returns without a request, and page 5 is still fetched.
        if (pageNumber > SearchTogetherExpertFragment.getTotalPage()) return

        // The single request object is reused across pages, so page and system info are reset on
        // each call rather than taken from construction.
        taskListReq.setPage(pageNumber)
        taskListReq.setSystem_info(DataManager.getInstance().getSystemInfo())
        if (null != model) {
            // If model returns a null stream, the safe calls skip subscribing and no request runs.
            model!!.getZbASOTaskList(taskListReq)?.doOnSubscribe(this)?.subscribe(ExpertTaskListObserver(this))
        }
    }

    override fun isPullRefreshEnabled(): Boolean {
        return true
    }

    override fun enableLoadMore(): Boolean {
        return true
    }

    /**
     * Retry is a no-op, so reloading relies on the loaders being called again.
     */
    override fun onRetry() {}

    /**
     * 上报安装列表
     */
    fun submitInstalledApps() {
        if (null != model) {
            // The installed-package list is gathered at call time through ActivityManager's
            // current activity, so it depends on an activity being current.
            model!!.putApps(ZbPutAppsReq(AppInfoUtils.getAllAppPackage(ActivityManager.getInstance().currentActivity())))?.doOnSubscribe(this)?.subscribe(ExpertPutAppsObserver(this))
        }
    }

    /**
     * 获取蘑菇兑换状态
     */
    fun loadExchangeStatus() {
        if (null != model) {
            model!!.fetchExchangeData()?.doOnSubscribe(this)?.subscribe(ExpertExchangeObserver(this))
        }
    }

    fun loadUserVip(appUserId: String, vipType: Int) {
        if (null != model) {
            // appUserId and vipType are passed through unchanged in a ZbUserVipInfoReq.
            model!!.getUserVipInfo(ZbUserVipInfoReq(appUserId, vipType))?.doOnSubscribe(this)?.subscribe(ExpertUserVipObserver(this))
        }
    }

    fun loadTaskApplyStatus(taskId: Int) {
        if (null != model) {
            // taskId is wrapped into a TaskStatusReq, and ExpertTaskApplyObserver receives this
            // ViewModel to handle the reply.
            model!!.getApplyStatus(TaskStatusReq(taskId))?.doOnSubscribe(this)?.subscribe(ExpertTaskApplyObserver(this))
        }
    }
}
