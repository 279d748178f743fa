/*
 * Loads the data behind a home screen of ASO tasks. Each public loader builds a request, calls the
 * matching method on the repository model, passes the stream through doOnSubscribe with this
 * ViewModel, and subscribes an observer that is also given this ViewModel. Paging uses the
 * inherited pageNumber, checked against the total page count held by ASOOnlyMainFragment, so that
 * count must be set before later pages can load. Nothing in this class writes the SingleLiveEvent
 * fields; they are the channels that the observers and the screen both hold. Every loader silently
 * does nothing when model is null.
 */
package com.zaltavia.module_lorrorix.mvvm.viewmodel

import android.app.Application
import app.lorrorix.viewmodel.MoguExchangeViewModel
import app.main.findyr.mvvm.observer.NewExchangeObserver
import app.main.findyr.mvvm.observer.NewPutAppsObserver
import app.main.findyr.mvvm.observer.NewTaskApplyObserver
import app.main.findyr.mvvm.observer.NewTaskListObserver
import app.main.findyr.mvvm.observer.NewUserInfoObserver
import app.main.findyr.mvvm.observer.NewUserVipObserver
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
import com.zaltavia.module_lorrorix.fragment.ASOOnlyMainFragment
import com.zaltavia.utils.AppInfoUtils

class HomeZbASONewViewModel(application: Application, repository: MoguExchangeViewModel?) : BaseRefreshViewModel<Any?, MoguExchangeViewModel?>(application, repository) {
    // 用户基本信息
    var userBaseInfo = SingleLiveEvent<UserBaseInfoRsp.BusData>()

    // 任务列表
    var taskInfo = SingleLiveEvent<ZbASOTaskInfoData>()

    // vip
    var userVipInfo = SingleLiveEvent<ZbUserVipInfoData>()

    /**
     * Holds the apply status of one task, which loadTaskApplyStatus requests.
     */
    var taskApplyStatus = SingleLiveEvent<ZbTaskApplyStatusData>()

    var exchangeData = SingleLiveEvent<ExistMoguExchangeData>()

    var resultEvent = SingleLiveEvent<Any>()

    // 列表请求参数
    var taskListReq = ZbASOTaskListReq(pageNumber, "")

    fun loadUserInfo() {
        if (null != model) {
            model!!.userBaseInfo?.doOnSubscribe(this)?.subscribe(NewUserInfoObserver(this))
        }
    }

    fun loadTaskList() {
        // Stops past the last page: with a total of 3, page 4 returns before any request is made,
        // while page 3 still loads.
        if (pageNumber > ASOOnlyMainFragment.getTotalPage()) return

        // The shared request object was built once, with the page number current at construction,
        // so its page and system info are overwritten here before every request.
        taskListReq.setPage(pageNumber)
        taskListReq.setSystem_info(DataManager.getInstance().getSystemInfo())
        if (null != model) {
            // The safe calls also skip subscribing when the repository returns null instead of a
            // stream.
            model!!.getZbASOTaskList(taskListReq)?.doOnSubscribe(this)?.subscribe(NewTaskListObserver(this))
        }
    }

    override fun isPullRefreshEnabled(): Boolean {
        return true
    }

    override fun enableLoadMore(): Boolean {
        return true
    }

    /**
     * Retry does nothing here, so a failed load only runs again when a loader is called again.
     */
    override fun onRetry() {}

    /**
     * 上报安装列表
     */
    fun submitInstalledApps() {
        if (null != model) {
            // The package list is read at call time through whichever activity ActivityManager
            // reports as current, so this depends on an activity being current.
            model!!.putApps(ZbPutAppsReq(AppInfoUtils.getAllAppPackage(ActivityManager.getInstance().currentActivity())))?.doOnSubscribe(this)?.subscribe(NewPutAppsObserver(this))
        }
    }

    /**
     * 获取蘑菇兑换状态
     */
    fun loadExchangeStatus() {
        if (null != model) {
            model!!.fetchExchangeData()?.doOnSubscribe(this)?.subscribe(NewExchangeObserver(this))
        }
    }

    /**
     * appUserId and vipType go into the request unchanged.
     */
    fun loadUserVip(appUserId: String, vipType: Int) {
        if (null != model) {
            model!!.getUserVipInfo(ZbUserVipInfoReq(appUserId, vipType))?.doOnSubscribe(this)?.subscribe(NewUserVipObserver(this))
        }
    }

    /**
     * taskId is wrapped into a TaskStatusReq, and the stream is handed to NewTaskApplyObserver
     * along with this ViewModel.
     */
    fun loadTaskApplyStatus(taskId: Int) {
        if (null != model) {
            model!!.getApplyStatus(TaskStatusReq(taskId))?.doOnSubscribe(this)?.subscribe(NewTaskApplyObserver(this))
        }
    }
}
