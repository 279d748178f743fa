/*
 * Builds the four health-screen view models for ViewModelProvider and gives each one a new data
 * model that shares the factory's Application. A single factory is kept in the companion object.
 * getInstance creates it once under a class-level lock and returns the same object on later calls.
 * clearInstance drops it, so the next call builds a new one.
 */
package com.zaltavia.module_earn_health.mvvm.factory

import android.annotation.SuppressLint
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_earn_health.mvvm.viewmodel.DrinkWaterViewModel
import com.zaltavia.module_earn_health.mvvm.viewmodel.EatSubsidyViewModel
import com.zaltavia.module_earn_health.mvvm.viewmodel.EveryDaySportViewModel
import com.zaltavia.module_earn_health.mvvm.viewmodel.HealthViewModel
import earn.health.viewmodel.DrinkViewModel
import earn.health.viewmodel.EatViewModel
import earn.health.viewmodel.HealthReportViewModel
import earn.health.viewmodel.SportViewModel

class HealthModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    /**
     * isAssignableFrom is true when modelClass is the listed type or one of its supertypes, so the
     * first matching branch wins. For example, asking for ViewModel::class.java returns a
     * HealthViewModel. The result is cast to T without a type check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(HealthViewModel::class.java) -> {
                HealthViewModel(application, HealthReportViewModel(application))
            }
            modelClass.isAssignableFrom(DrinkWaterViewModel::class.java) -> {
                DrinkWaterViewModel(application, DrinkViewModel(application))
            }
            modelClass.isAssignableFrom(EatSubsidyViewModel::class.java) -> {
                EatSubsidyViewModel(application, EatViewModel(application))
            }
            modelClass.isAssignableFrom(EveryDaySportViewModel::class.java) -> {
                EveryDaySportViewModel(application, SportViewModel(application))
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: HealthModelFactory? = null

        // Lazily creates the shared factory with double-checked locking
        fun getInstance(application: Application): HealthModelFactory? {
            if (instance == null) {
                synchronized(HealthModelFactory::class.java) {
                    // Once the factory is set, later calls ignore their application argument and
                    // return the first factory.
                    if (instance == null) {
                        instance = HealthModelFactory(application)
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
}
