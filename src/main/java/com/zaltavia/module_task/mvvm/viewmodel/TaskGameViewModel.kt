/*
 * This view model is refreshable over a TaskBootstrap with items typed as Any. Returning false
 * from enableLoadMore switches off load-more paging.
 */
package com.zaltavia.module_task.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel

import task.app.base.init.TaskBootstrap

class TaskGameViewModel (application: Application,
                                           mRepository: TaskBootstrap?
) :
    BaseRefreshViewModel<Any, TaskBootstrap>(application, mRepository) {

    override fun enableLoadMore() = false

}
