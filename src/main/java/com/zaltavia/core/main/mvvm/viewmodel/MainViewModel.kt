/*
 * The index answer goes to a MainIndexObserver, which is handed this view model and its public
 * indexData.
 */
package com.zaltavia.core.main.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.startup.observer.MainIndexObserver
import app.startup.repository.StartupRepository
import com.zaltavia.frame.api.bean.IndexV3Data
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

/** The main screen: its home index (indexV4). */
class MainViewModel(application: Application, model: StartupRepository) :
    BaseViewModel<StartupRepository>(application, model) {

    @JvmField
    val indexData = MutableLiveData<IndexV3Data>()

    fun requestIndex() {
        // doOnSubscribe takes the view model itself, so the view model receives the subscription's
        // Disposable.
        model!!.indexV4.doOnSubscribe(this).subscribe(MainIndexObserver(this))
    }
}
