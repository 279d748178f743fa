/*
 * Supplies the lorrorix home view models to ViewModelProvider. One factory per process is created
 * lazily and keeps the first Application it was given. create picks what to build by testing the
 * requested class against each known model in turn. It hands each new model that application plus
 * a fresh repository object; HomeZbViewModel gets none.
 */
package com.zaltavia.module_lorrorix.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lorrorix.viewmodel.LorrorixViewModel
import app.lorrorix.viewmodel.MoguExchangeViewModel
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASONewViewModel
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASOTogetherExpertViewModel
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASOTogetherViewModel
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbViewModel
import com.zaltavia.module_lorrorix.mvvm.viewmodel.OperationHomeViewModel

/** Builds the lorrorix home view models, each over its repository. */
class HomeModelFactory private constructor(private val mApplication: Application) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        /**
         * The lint suppression covers holding the factory, and with it an Application, in a static
         * field; the application context lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: HomeModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): HomeModelFactory? {
            // Double-checked locking. The unlocked check skips the monitor once an instance
            // exists. The check inside the lock stops two threads that both saw null from each
            // building a factory. @Volatile makes the written reference visible to other threads.
            if (instance == null) {
                synchronized(HomeModelFactory::class.java) {
                    if (instance == null) {
                        instance = HomeModelFactory(application)
                    }
                }
            }
            // Never null after the block above. Later calls ignore their argument and return the
            // factory built with the first application.
            return instance
        }
    }

    /**
     * Each cast holds because every branch builds the class it matched, which is the requested
     * class or a subtype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom holds when the requested class is the listed class or one of its
        // supertypes. Branch order therefore decides what a supertype request gets: HomeViewModel,
        // the first branch.
        return when {
            // Each call builds a new repository object, so view models never share one.
            modelClass.isAssignableFrom(HomeViewModel::class.java) ->
                HomeViewModel(mApplication, LorrorixViewModel(mApplication)) as T
            modelClass.isAssignableFrom(HomeZbASONewViewModel::class.java) ->
                HomeZbASONewViewModel(mApplication, MoguExchangeViewModel(mApplication)) as T
            modelClass.isAssignableFrom(HomeZbASOTogetherViewModel::class.java) ->
                HomeZbASOTogetherViewModel(mApplication, MoguExchangeViewModel(mApplication)) as T
            modelClass.isAssignableFrom(HomeZbASOTogetherExpertViewModel::class.java) ->
                HomeZbASOTogetherExpertViewModel(mApplication, MoguExchangeViewModel(mApplication)) as T
            modelClass.isAssignableFrom(HomeZbViewModel::class.java) -> HomeZbViewModel(mApplication) as T
            modelClass.isAssignableFrom(OperationHomeViewModel::class.java) ->
                OperationHomeViewModel(mApplication, LorrorixViewModel(mApplication)) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
