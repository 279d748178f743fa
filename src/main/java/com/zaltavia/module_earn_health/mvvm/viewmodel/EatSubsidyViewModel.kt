/*
 * Connects the meal-subsidy screen to an EatViewModel model. Each method gets a stream from the
 * model, passes it through this view model with compose, and subscribes an observer that is given
 * this view model. The healthData and busData events sit beside these calls.
 */
package com.zaltavia.module_earn_health.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.data.ReportHealthData
import com.zaltavia.module_earn_health.req.GameEatReq
import earn.health.viewmodel.EatViewModel
import app.modules.health.mvvm.observer.EatHealthObserver
import app.modules.health.mvvm.observer.EatReportObserver

class EatSubsidyViewModel(application: Application, model: EatViewModel?) : BaseViewModel<EatViewModel?>(application, model) {

    var healthData: SingleLiveEvent<RespDTO<HealthViewData>> = SingleLiveEvent()
    var busData: SingleLiveEvent<ReportHealthData.BusData> = SingleLiveEvent()

    // Reports a meal subsidy record
    fun reportEat(id: String){
        // The request pairs the fixed "eat" tag with the record id. With a null model, the whole
        // chain is skipped.
        model?.reportEat(GameEatReq("eat", id))?.compose(this)?.subscribe(EatReportObserver(this))
    }

    fun fetchHealthData() {
        model?.fetchHealthData()?.compose(this)?.subscribe(EatHealthObserver(this))
    }

}
