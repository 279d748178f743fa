/*
 * Connects the drink-water screen to a DrinkViewModel model. Each method asks the model for a
 * stream, passes it through this view model with compose, and subscribes an observer that receives
 * this view model. The healthData and busData events sit beside these calls.
 */
package com.zaltavia.module_earn_health.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.data.ReportHealthData
import com.zaltavia.module_earn_health.req.GameDrinkReq
import earn.health.viewmodel.DrinkViewModel
import app.modules.health.mvvm.observer.DrinkHealthObserver
import app.modules.health.mvvm.observer.DrinkReportObserver

class DrinkWaterViewModel(application: Application, model: DrinkViewModel?) : BaseViewModel<DrinkViewModel?>(application, model) {

    var healthData: SingleLiveEvent<RespDTO<HealthViewData>> = SingleLiveEvent()
    var busData: SingleLiveEvent<ReportHealthData.BusData> = SingleLiveEvent()

    // Reports a drinking record
    fun reportDrink(time: Int) {
        // The request pairs the fixed "drink" tag with the caller's time. When model is null,
        // nothing is sent.
        model?.reportDrink(GameDrinkReq("drink", time))?.compose(this)?.subscribe(DrinkReportObserver(this))
    }

    fun fetchHealthData() {
        model?.fetchHealthData()?.compose(this)?.subscribe(DrinkHealthObserver(this))
    }

}
