/*
 * Fetches the user's base info for the income detail screen. It subscribes an
 * IncomeUserInfoObserver, given this view model, to the stream from the AppViewModel passed in as
 * its model.
 */
package com.zaltavia.module_mine.mvvm.viewmodel

import android.app.Application

import app.viewmodel.AppViewModel

import com.zaltavia.frame.api.bean.UserBaseInfoRsp
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

import app.module.mine.mvvm.observer.IncomeUserInfoObserver

open class IncomeDetailViewModel(application: Application, repository: AppViewModel?) : BaseViewModel<AppViewModel>(application, repository) {

    var userInfoEvent = SingleLiveEvent<UserBaseInfoRsp.BusData>()

    fun loadUserInfo() {
        // Does nothing when the model is null.
        model?.getUserBaseInfo()?.doOnSubscribe(this@IncomeDetailViewModel)?.subscribe(
                IncomeUserInfoObserver(this@IncomeDetailViewModel)
        )
    }

}
