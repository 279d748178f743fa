/*
 * Starts the login module's network calls and gives their results to observers. Each method builds
 * a request where one is needed, asks the repository for the call, registers the subscription with
 * this view model through doOnSubscribe(this), and subscribes an observer that is given this view
 * model. The six SingleLiveEvent fields are public, one per result type; this class never writes
 * to them.
 */
package com.zaltavia.module_login.mvvm.viewmodel

import android.app.Application
import android.os.Build
import app.login.config.mvvm.model.LoginRepository
import app.login.config.mvvm.observer.DeviceBindObserver
import app.login.config.mvvm.observer.LoginObserver
import app.login.config.mvvm.observer.NavigationObserver
import app.login.config.mvvm.observer.PackagesObserver
import app.login.config.mvvm.observer.UpdateVersionObserver
import app.login.config.mvvm.observer.WechatLoginObserver
import com.zaltavia.core.main.data.LoginData
import com.zaltavia.core.main.data.NavigationData
import com.zaltavia.frame.api.bean.UpdateVersion2Data
import com.zaltavia.frame.api.dto.BindWechatCodeReq
import com.zaltavia.frame.api.dto.DeviceBindUserReq
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_login.data.DeviceBindUserData
import com.zaltavia.module_login.data.PackagesData
import com.zaltavia.module_login.req.LoginReq
import com.zaltavia.utils.DeviceIdUtils

class LoginViewModel(application: Application, model: LoginRepository?) : BaseViewModel<LoginRepository>(application, model) {

    /**
     * Each event is a var and may be null, so readers must allow for null even though every one
     * starts non-null.
     */
    var loginEvent: SingleLiveEvent<LoginData>? = SingleLiveEvent<LoginData>()
    var wechatLoginEvent: SingleLiveEvent<LoginData>? = SingleLiveEvent<LoginData>()
    var deviceBindUserEvent: SingleLiveEvent<DeviceBindUserData.BusData>? = SingleLiveEvent<DeviceBindUserData.BusData>()
    var updateVersionEvent: SingleLiveEvent<UpdateVersion2Data>? = SingleLiveEvent<UpdateVersion2Data>()
    var packagesEvent: SingleLiveEvent<PackagesData.BusData>? = SingleLiveEvent<PackagesData.BusData>()
    var navigationEvent: SingleLiveEvent<NavigationData>? = SingleLiveEvent<NavigationData>()

    /**
     * The device id and Build.MODEL are read on each call; if model is null the safe calls make
     * the whole method do nothing.
     */
    fun login(open_id: String, nickname: String, headimgurl: String, sex: Int) {
        model?.login(
            LoginReq(
                DeviceIdUtils.getDeviceId(), Build.MODEL, open_id,
                nickname, headimgurl, sex
            )
        )?.doOnSubscribe(this)?.subscribe(LoginObserver(this))
    }

    /**
     * The three fetch methods take no input and differ only in the repository call and the
     * observer type.
     */
    fun fetchNavigation() {
        model?.getNavigation()?.doOnSubscribe(this)?.subscribe(NavigationObserver(this))
    }

    fun fetchPackages() {
        model?.getPackages()?.doOnSubscribe(this)?.subscribe(PackagesObserver(this))
    }

    fun fetchUpdateVersion() {
        model?.getUpdateVersion()?.doOnSubscribe(this)?.subscribe(UpdateVersionObserver(this))
    }

    fun bindWechat(
        open_id: String, nickname: String, headimgurl: String, sex: Int, union_id: String, system_info: String,
        apps: ArrayList<String>
    ) {

        val bindWechatCodeReq = BindWechatCodeReq(open_id, nickname, headimgurl, sex, union_id, system_info, apps)

        // This view model is passed twice, followed by true, matching the bindDevice call below.
        model?.bindWechat(bindWechatCodeReq)?.doOnSubscribe(this)?.subscribe(WechatLoginObserver(this, this, true))
    }

    fun bindDevice(system_info: String) {
        // Only system_info is sent for device binding; no device id is added here, unlike in
        // login.
        val deviceBindUserReq = DeviceBindUserReq(system_info)

        model?.deviceBindUser(deviceBindUserReq)?.doOnSubscribe(this)?.subscribe(DeviceBindObserver(this, this, true))
    }

}
