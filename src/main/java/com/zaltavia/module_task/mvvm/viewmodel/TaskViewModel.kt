/*
 * This view model binds the shared base view model to a TaskBootstrap repository and adds no
 * behavior of its own.
 */
package com.zaltavia.module_task.mvvm.viewmodel

import android.app.Application

import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

import task.app.base.init.TaskBootstrap

class TaskViewModel (application: Application,
                     mRepository: TaskBootstrap?
) :
    BaseViewModel<TaskBootstrap>(application, mRepository)
