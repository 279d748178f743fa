/*
 * Wraps GglApiRepository. gameValue and gameOver subscribe repository calls with observers that
 * get this view model. The JvmStatic accessors let those Java observers and GglFragment reach the
 * private LiveData.
 */
package com.zaltavia.module_ggl.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_ggl.data.GameOverResult
import com.zaltavia.module_ggl.data.GameValueResult
import com.zaltavia.module_ggl.req.GameOverReq
import ggl.api.GglApiRepository
import ggl.observers.GameOverObserver
import ggl.observers.GameValueObserver

/** The scratch card's view model: loads a card and claims it. */
class GglViewModel(application: Application) : BaseViewModel<GglApiRepository>(application, GglApiRepository(application)) {
    private val gameValueData = MutableLiveData<GameValueResult.BusData>()
    private val gameOverData = MutableLiveData<GameOverResult.BusData>()

    fun gameValue() {
        // model is asserted non-null, so a missing repository throws at the call.
        model!!.fetchGameValue().doOnSubscribe(this).subscribe(GameValueObserver(this))
    }

    fun gameOver(multiple: Int) {
        // Sends the multiple in a GameOverReq; GameOverObserver gets the reply together with this
        // view model.
        model!!.submitGameOver(GameOverReq(multiple)).doOnSubscribe(this).subscribe(GameOverObserver(this))
    }

    companion object {
        @JvmStatic
        fun gameValueData(viewModel: GglViewModel): MutableLiveData<GameValueResult.BusData> = viewModel.gameValueData

        @JvmStatic
        fun gameOverData(viewModel: GglViewModel): MutableLiveData<GameOverResult.BusData> = viewModel.gameOverData
    }
}
