/*
 * Holds the classification list for a screen: loadClassify subscribes to the model's request, and
 * ClassifyObserver receives the result, with classifyData as the one-shot event for that list.
 */
package com.zaltavia.module_norriro.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_norriro.data.ClassfyData
import com.zaltavia.module_norriro.mvvm.model.ClassfyModel

class ClassfyViewModel(application: Application, model: ClassfyModel) :
        BaseViewModel<ClassfyModel>(application, model) {


    var classifyData = SingleLiveEvent<ArrayList<ClassfyData.BusData>>()


    /**
     * The model must be set, since the !! throws otherwise; the view model goes to doOnSubscribe
     * and twice to the observer.
     */
    fun loadClassify() {
        model!!.getClassifyData()
                .doOnSubscribe(this)
                .subscribe(ClassifyObserver(this, this))

    }
}
