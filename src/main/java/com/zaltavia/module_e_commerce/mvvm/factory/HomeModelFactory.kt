/*
 * Builds the module's home and search view models, each given the shared Application and a new
 * ECommerceApi, and keeps one process-wide factory that callers reach through getInstance.
 */
package com.zaltavia.module_e_commerce.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_e_commerce.mvvm.viewmodel.SearchViewModel
import app.module.ecommerce.mvvm.model.ECommerceApi

class HomeModelFactory(private val mApplication: Application) : ViewModelProvider.NewInstanceFactory() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: HomeModelFactory? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the factory exists, and
         * the second check inside the lock keeps two threads from each creating one. The first
         * Application passed is kept, and later arguments are ignored.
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
            // The next getInstance call then builds a fresh factory.
            instance = null
        }
    }


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This matches when the requested class is HomeViewModel or one of its supertypes, so
            // a request for plain ViewModel also yields a HomeViewModel.
            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(mApplication, ECommerceApi(mApplication)) as
                    T
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> SearchViewModel(mApplication, ECommerceApi(mApplication)) as T
            else -> {
                // Classes that are neither view model nor a supertype of one end here.
                throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
            }
        }
    }
}
