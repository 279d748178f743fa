/*
 * Builds HomeViewModel instances for ViewModelProvider, giving each a new AreaCodeViewModel made
 * from one cached Application. The factory is created lazily as a process-wide singleton, and
 * clearInstance drops it so the next getInstance builds a fresh one.
 */
package com.zaltavia.module_box.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import box.viewmodel.AreaCodeViewModel

class HomeModelFactory private constructor(private val mApplication: Application) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: HomeModelFactory? = null
        /**
         * Double-checked locking: the outer check skips the lock once the instance is set, and the
         * inner one stops two racing threads from each creating a factory. An application passed
         * on any later call is ignored.
         */
        fun getInstance(application: Application): HomeModelFactory? {
            if (instance == null) {
                synchronized(HomeModelFactory::class.java) {
                    if (instance == null) {
                        instance = HomeModelFactory(application)
                    }
                }
            }
            return instance
        }

        @VisibleForTesting
        fun clearInstance() {
            instance = null
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes, so asking for ViewModel::class.java yields
        // a HomeViewModel through the unchecked cast. Any other class throws.
        return if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            HomeViewModel(mApplication, AreaCodeViewModel(mApplication)) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
