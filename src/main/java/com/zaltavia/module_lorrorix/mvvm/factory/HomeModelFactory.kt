package com.zaltavia.module_lorrorix.mvvm.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbViewModel

/**
 * Factory of the lorrorix view models (one per process).
 */
class HomeModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(HomeZbViewModel::class.java) -> HomeZbViewModel(application)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }

    companion object {
        @Volatile
        private var INSTANCE: HomeModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): HomeModelFactory? {
            if (INSTANCE == null) {
                synchronized(HomeModelFactory::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = HomeModelFactory(application)
                    }
                }
            }
            return INSTANCE
        }
    }
}
