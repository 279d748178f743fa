/*
 * Builds this module's task view models for ViewModelProvider, giving each the Application and a
 * newly constructed repository object. One shared factory is created lazily under double-checked
 * locking and handed out by getInstance. clearInstance drops it so the next getInstance call
 * builds a fresh factory with the Application passed then.
 */
package com.zaltavia.module_task.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zaltavia.module_task.mvvm.viewmodel.TaskCenterViewModel
import com.zaltavia.module_task.mvvm.viewmodel.TaskGameViewModel
import com.zaltavia.module_task.mvvm.viewmodel.TaskViewModel

import task.app.base.init.TaskBootstrap
import app.module.task.mvvm.model.TaskCenterRepository

class TaskModelFactory private constructor(private val mApplication: Application) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * The first branch whose class check matches wins. Each call constructs its own TaskBootstrap
     * or TaskCenterRepository, so view models never share a repository instance. Any other class
     * throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(TaskViewModel::class.java) -> TaskViewModel(
                mApplication, TaskBootstrap(mApplication)
            ) as T
            modelClass.isAssignableFrom(TaskCenterViewModel::class.java) -> TaskCenterViewModel(
                mApplication, TaskCenterRepository(mApplication)) as T
            modelClass.isAssignableFrom(TaskGameViewModel::class.java) -> TaskGameViewModel(
                mApplication, TaskBootstrap(mApplication)
            ) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }

    companion object {

        /**
         * Volatile makes a factory written inside the lock visible to threads reading it without
         * the lock. The lint suppression covers the static field holding an Application.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: TaskModelFactory? = null

        /**
         * Once a factory exists, the Application argument of later calls is ignored.
         */
        fun getInstance(mApplication: Application): TaskModelFactory? {
            if (INSTANCE == null) {
                synchronized(TaskModelFactory::class.java) {
                    // A second check inside the lock stops two threads that both passed the outer
                    // check from creating two factories.
                    if (INSTANCE == null) {
                        INSTANCE = TaskModelFactory(mApplication)
                    }
                }
            }
            return INSTANCE
        }

        @VisibleForTesting
        fun clearInstance() {
            INSTANCE = null
        }
    }

}
