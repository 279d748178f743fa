/*
 * Each request method subscribes to the repository's Observable, with the view model as the
 * Disposable consumer and an observer that is handed the view model. The view model owns the three
 * LiveData fields the splash screen watches. The splash screen itself calls only requestNavigation
 * and reportAppUpdate; the order of the other requests is decided outside this class.
 */
package com.zaltavia.core.main.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.startup.observer.SplashLoginObserver
import app.startup.observer.SplashNavigationObserver
import app.startup.observer.SplashPingObserver
import app.startup.observer.SplashQqConfigObserver
import app.startup.observer.SplashUpdateObserver
import app.startup.repository.StartupRepository
import com.zaltavia.core.main.data.LoginData
import com.zaltavia.frame.api.bean.DeviceIdDada
import com.zaltavia.frame.api.bean.UpdateVersion2Data
import com.zaltavia.frame.api.dto.QQReq
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.utils.DeviceUtils
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.bean.QQConfigData

/**
 * The start: the navigation config first (SplashNavigationObserver stores it), then the visitor
 * login, the QQ config and the update check, each answer posted for the splash screen.
 */
class SplashViewModel(application: Application, model: StartupRepository) :
    BaseViewModel<StartupRepository>(application, model) {

    @JvmField
    val loginData = MutableLiveData<LoginData>()

    @JvmField
    val qqConfigData = MutableLiveData<QQConfigData.BusData>()

    @JvmField
    val updateVersionData = MutableLiveData<UpdateVersion2Data>()

    fun requestNavigation() {
        model!!.fetchNavigationConfig().doOnSubscribe(this).subscribe(SplashNavigationObserver(this))
    }

    fun requestLogin() {
        // DeviceUtils yields the device as JSON text, which is parsed into DeviceIdDada for the
        // visitor login.
        val device = GsonUtil.GsonToBean(DeviceUtils.getDeviceInfo(getApplication()), DeviceIdDada::class.java)
        model!!.loginVisitor(device).doOnSubscribe(this).subscribe(SplashLoginObserver(this))
    }

    fun requestQqConfig() {
        // The QQ config request is sent with a freshly constructed QQReq.
        model!!.getQQ(QQReq()).doOnSubscribe(this).subscribe(SplashQqConfigObserver(this))
    }

    fun requestAppUpdate() {
        model!!.fetchAppUpdate().doOnSubscribe(this).subscribe(SplashUpdateObserver(this))
    }

    /** Tells the backend the update answer has been received. */
    fun reportAppUpdate() {
        model!!.uploadAppUpdate().doOnSubscribe(this).subscribe(SplashPingObserver(this))
    }
}
