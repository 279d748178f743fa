/*
 * Connects the daily-sport screen to a SportViewModel model. Each method gets a stream from the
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
import com.zaltavia.module_earn_health.req.GameSportReq
import earn.health.viewmodel.SportViewModel
import app.modules.health.mvvm.observer.SportHealthObserver
import app.modules.health.mvvm.observer.SportReportObserver

class EveryDaySportViewModel(application: Application, model: SportViewModel?) : BaseViewModel<SportViewModel?>(application, model) {

    var healthData: SingleLiveEvent<RespDTO<HealthViewData>> = SingleLiveEvent()
    var busData: SingleLiveEvent<ReportHealthData.BusData> = SingleLiveEvent()

    // Reports a sport record
    fun reportSport(id: String, action: String, num: Int){
        // The fixed "sport" tag comes first, then id, action and num in that order. A null model
        // skips the call.
        model?.reportSport(GameSportReq("sport", id, action, num))?.compose(this)?.subscribe(SportReportObserver(this))
    }

    fun fetchHealthData() {
        model?.fetchHealthData()?.compose(this)?.subscribe(SportHealthObserver(this))
    }

}
