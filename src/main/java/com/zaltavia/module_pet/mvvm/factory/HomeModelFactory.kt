/*
 * Supplies HomeViewModel to ViewModelProvider through one process-wide factory, created lazily
 * from the first Application passed to getInstance. Each create call builds a new HomeViewModel
 * with a new PetRepository over that stored Application.
 */
package com.zaltavia.module_pet.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import pet.repository.PetRepository

class HomeModelFactory constructor(private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: HomeModelFactory? = null
        fun getInstance(application: Application): HomeModelFactory? {
            // Checked twice: the outer test skips locking once a factory exists, and the inner
            // test stops two threads that both saw null from each building one. Later calls return
            // the first factory even when given a different Application.
            if (instance == null) {
                synchronized(HomeModelFactory::class.java) {
                    if (instance == null) {
                        instance = HomeModelFactory(application)
                    }
                }
            }
            return instance
        }

        /**
         * 仅用于单元测试
         */
        @VisibleForTesting
        fun clearInstance() {
            // The next getInstance call then builds a fresh factory.
            instance = null
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts HomeViewModel or any of its supertypes, such as ViewModel
        // itself; every other class throws.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(application, PetRepository(application)) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }
}
