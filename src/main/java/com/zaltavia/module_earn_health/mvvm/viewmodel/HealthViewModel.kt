/*
 * Loads health data through a HealthReportViewModel model and passes the stream through this view
 * model and a HealthBusObserver that receives it. Its busData event carries
 * HealthViewData.BusData, not ReportHealthData.BusData.
 */
package com.zaltavia.module_earn_health.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_earn_health.data.HealthViewData
import earn.health.viewmodel.HealthReportViewModel
import app.modules.health.mvvm.observer.HealthBusObserver

class HealthViewModel(application: Application, model: HealthReportViewModel?) : BaseViewModel<HealthReportViewModel?>(application, model) {

    var busData: SingleLiveEvent<HealthViewData.BusData> = SingleLiveEvent()

    fun fetchHealthData() {
        model?.fetchHealthData()?.compose(this)?.subscribe(HealthBusObserver(this))
    }

}
