/*
 * Starts task center loads through the repository and exposes four single-event holders for their
 * data. Each load asks the repository for an Rx stream and passes this view model to
 * doOnSubscribe, which in RxJava makes it the consumer of the Disposable when subscription starts.
 * It then subscribes a dedicated observer built with this view model. A missing repository makes
 * every load a no-op.
 */
package com.zaltavia.module_task.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.api.bean.TaskCenter3InfoData
import com.zaltavia.frame.api.bean.TaskCenter4InfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

import app.module.task.mvvm.model.TaskCenterRepository

import app.module.task.mvvm.observer.DefaultTaskCenterObserver
import app.module.task.mvvm.observer.TaskCenter3Observer
import app.module.task.mvvm.observer.TaskCenter4Observer
import app.module.task.mvvm.observer.TaskCenterObserver

class TaskCenterViewModel(application: Application, mRepository: TaskCenterRepository?) : BaseViewModel<TaskCenterRepository?>(
    application,
    mRepository
){
    var infoLiveEvent: SingleLiveEvent<TaskCenterInfoNewData.BusData> =
        SingleLiveEvent()
    var info3LiveEvent: SingleLiveEvent<TaskCenter3InfoData> =
        SingleLiveEvent()
    var info4LiveEvent: SingleLiveEvent<TaskCenter4InfoData> =
        SingleLiveEvent()
    var busLiveEvent: SingleLiveEvent<TaskCenterInfoNewData.BusData> =
        SingleLiveEvent()


    /**
     * 任务中心列表
     */
    fun loadTaskCenterInfo(type: Int) {
        // The int type is wrapped in a BoxReq before the request. If model is null, the safe-call
        // chain stops and no request or observer is created.
        model?.getTaskCenterInfo(com.zaltavia.frame.api.dto.BoxReq(type))?.doOnSubscribe(this)?.subscribe(TaskCenterObserver(this))
    }

    /**
     * 第三个任务中心
     */
    fun loadTask3Info() {
        // This works like the other loads, but takes no arguments and reports through
        // TaskCenter3Observer.
        model?.getTask3Info()?.doOnSubscribe(this)?.subscribe(TaskCenter3Observer(this))
    }
    /**
     * 第四个任务中心
     */
    fun loadTask4Info() {
        model?.getTask4Info()?.doOnSubscribe(this)?.subscribe(TaskCenter4Observer(this))
    }


    /**
     * 默认任务列表
     */
    fun loadDefaultTaskCenterInfo() {
        model?.getDefaultTaskCenterInfo()?.doOnSubscribe(this)?.subscribe(DefaultTaskCenterObserver(this))
    }

    /**
     * Refresh reloads only the default list; the typed, third and fourth task center data are not
     * requested again.
     */
    fun refreshTaskCenter() = loadDefaultTaskCenterInfo()

}
