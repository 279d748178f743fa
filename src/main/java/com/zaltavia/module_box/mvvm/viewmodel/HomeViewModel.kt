/*
 * Holds one observable event per home-screen query and one method that starts each query. Each
 * method asks model, inherited from BaseViewModel, for a stream, passes this view model to
 * doOnSubscribe, and subscribes a callback object that is also given this view model. The events
 * are public var fields, so any holder of the view model can reach them. If model is null, the
 * safe-call chain stops and nothing is requested.
 */
package com.zaltavia.module_box.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_box.data.AreaCode
import com.zaltavia.module_box.data.CityData
import com.zaltavia.module_box.data.ConvertData
import com.zaltavia.module_box.data.PostCodeData
import com.zaltavia.module_box.data.StandardData
import app.module.box.mvvm.callback.AreaCodeCallback
import app.module.box.mvvm.callback.ChildCityCallback
import app.module.box.mvvm.callback.CityCallback
import app.module.box.mvvm.callback.PostCodeAddressCallback
import app.module.box.mvvm.callback.ConvertCallback
import app.module.box.mvvm.callback.PostCodeZipcodeCallback
import app.module.box.mvvm.callback.StandardWeightCallback
import box.viewmodel.AreaCodeViewModel

class HomeViewModel(application: Application, repository: AreaCodeViewModel?) : BaseViewModel<AreaCodeViewModel>(application, repository) {

    var areaCodeLiveData: SingleLiveEvent<AreaCode.Result> = SingleLiveEvent()
    /**
     * cityLiveData and childCityLiveData share the element type CityData.Result. queryCities loads
     * entries through getProvinces with no argument, while queryChildCity loads the entries under
     * one parent id.
     */
    var cityLiveData: SingleLiveEvent<List<CityData.Result>> = SingleLiveEvent()
    var childCityLiveData: SingleLiveEvent<List<CityData.Result>> = SingleLiveEvent()
    var postCodeLiveData: SingleLiveEvent<List<PostCodeData.Result>> = SingleLiveEvent()
    var postCodeListLiveData: SingleLiveEvent<List<PostCodeData.Result>> = SingleLiveEvent()
    var convertLiveData = SingleLiveEvent<ConvertData.Result>()
    var standardLiveData = SingleLiveEvent<StandardData.Result>()

    fun queryAreaCode(city: String) {
        model?.getAreaCodes(city)
            ?.doOnSubscribe(this)
            ?.subscribe(AreaCodeCallback(this))
    }

    fun queryChildCity(parentid: String) {
        model?.getCities(parentid)
            ?.doOnSubscribe(this)
            ?.subscribe(ChildCityCallback(this))
    }

    fun queryCities() {
        model?.getProvinces()
            ?.doOnSubscribe(this)
            ?.subscribe(CityCallback(this))
    }

    fun queryPostCodeByAddress(address: String) {
        model?.queryAddress(address)
            ?.doOnSubscribe(this)
            ?.subscribe(PostCodeAddressCallback(this))
    }

    fun queryPostCodeByZipcode(zipcode: String) {
        model?.queryPostCode(zipcode)
            ?.doOnSubscribe(this)
            ?.subscribe(PostCodeZipcodeCallback(this))
    }

    fun convertText(type: String, content: String) {
        // Unlike the other five callbacks, ConvertCallback and StandardWeightCallback take the
        // view model twice plus a true flag.
        model?.convertText(type, content)
            ?.doOnSubscribe(this)
            ?.subscribe(ConvertCallback(this, this, true))
    }

    fun calculateStandardWeight(sex: String, height: String, weight: String) {
        // Sex, height and weight reach queryStandard as raw strings, and nothing here parses or
        // checks them.
        model?.queryStandard(sex, height, weight)
            ?.doOnSubscribe(this)
            ?.subscribe(StandardWeightCallback(this, this, true))
    }
}
