package com.zaltavia.module_task.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

import task.app.base.init.TaskBootstrapExtra

/**
 * Adds nothing to BaseViewModel; only fixes its repository type.
 */
class TaskViewModel (application: Application,
                     mRepository: TaskBootstrapExtra?
) :
    BaseViewModel<TaskBootstrapExtra>(application, mRepository)
