/*
 * Builds the mine module's view models for a ViewModelProvider: create picks a branch by the
 * requested class, makes a new repository from the stored Application and passes both to the view
 * model's constructor. One shared factory lives in the companion object and is created lazily by
 * getInstance under a lock. Every caller after the first gets that same instance, bound to the
 * first Application passed in. clearInstance drops it, so the next getInstance call builds a new
 * one.
 */
package com.zaltavia.module_mine.mvvm.factory

import android.app.Application

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.viewmodel.AppViewModel
import app.viewmodel.CollectRepository
import app.viewmodel.ExchangeCoinRepository
import app.viewmodel.MineRepository
import app.viewmodel.RecordListRepository
import app.modules.invitation.mvvm.model.InvitationRepository

import com.zaltavia.module_mine.mvvm.viewmodel.CollectViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.ExchangeCoinViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.IncomeDetailViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.InvitationViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.MineViewModel
import com.zaltavia.module_mine.mvvm.viewmodel.RecordListViewModel

/**
 * “我的”模块各 ViewModel 的工厂类（单例）
 */
class MineModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Branches are tested in order with isAssignableFrom, which is true when modelClass is the
     * listed class or one of its supertypes. For example, asking for ViewModel::class.java matches
     * the first branch and returns a MineViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(MineViewModel::class.java) -> {
                //获取Application对象，Repository的创建需要用到，并传递到ViewModel的构造方法中
                MineViewModel(application, MineRepository(application))
            }
            modelClass.isAssignableFrom(IncomeDetailViewModel::class.java) -> {
                //获取Application对象，Repository的创建需要用到，并传递到ViewModel的构造方法中
                IncomeDetailViewModel(application, AppViewModel(application))
            }
            modelClass.isAssignableFrom(RecordListViewModel::class.java) -> {
                //获取Application对象，Repository的创建需要用到，并传递到ViewModel的构造方法中
                RecordListViewModel(application, RecordListRepository(application))
            }
            modelClass.isAssignableFrom(ExchangeCoinViewModel::class.java) -> {
                //获取Application对象，Repository的创建需要用到，并传递到ViewModel的构造方法中
                ExchangeCoinViewModel(application, ExchangeCoinRepository(application))
            }
            modelClass.isAssignableFrom(CollectViewModel::class.java) -> {
                //获取Application对象，Repository的创建需要用到，并传递到ViewModel的构造方法中
                CollectViewModel(application, CollectRepository(application))
            }
            modelClass.isAssignableFrom(InvitationViewModel::class.java) -> {
                InvitationViewModel(application, InvitationRepository(application))
            }
            else -> {
                // A class that matches no branch fails here, so the unchecked cast below never
                // sees it.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked null check in getInstance
         * on other threads.
         */
        @Volatile
        private var INSTANCE: MineModelFactory? = null

        /**
         * The outer check skips the lock once the instance exists. The inner check stops two
         * threads that both saw null from creating two factories. The application argument is used
         * only on that first creation.
         */
        fun getInstance(application: Application): MineModelFactory? {
            if (INSTANCE == null) {
                synchronized(MineModelFactory::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE =
                            MineModelFactory(
                                application
                            )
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
