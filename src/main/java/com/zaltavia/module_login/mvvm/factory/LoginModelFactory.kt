/*
 * Supplies the login view model through one shared, lazily created factory that keeps the
 * Application it was first given. Callers get the factory with getInstance and pass it to a
 * ViewModelProvider, which calls create; only LoginViewModel is supported, and each one gets its
 * own new LoginRepository.
 */
package com.zaltavia.module_login.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.login.config.mvvm.model.LoginRepository
import com.zaltavia.module_login.mvvm.viewmodel.LoginViewModel

class LoginModelFactory private constructor(private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: LoginModelFactory? = null

        fun getInstance(application: Application): LoginModelFactory? {
            if (instance == null) {
                synchronized(LoginModelFactory::class.java) {
                    if (instance == null) {
                        instance =
                            LoginModelFactory(application)
                    }
                }
            }
            return instance
        }

        @VisibleForTesting
        fun reset() {
            // The next getInstance call builds a fresh factory with whatever Application it is
            // passed.
            instance = null
        }
    }


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check accepts LoginViewModel or any supertype, so asking for ViewModel::class.java
        // also yields a LoginViewModel; any other class throws below.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(application, LoginRepository(application)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
