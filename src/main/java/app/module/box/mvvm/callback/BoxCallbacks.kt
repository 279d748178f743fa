/*
 * Observers for the box tools' jisuapi queries: each hands its response's status, msg and result
 * to deliver, which either publishes the result to one of HomeViewModel's live events or toasts
 * the message. Every query has its own target event, so a new query needs its own observer and
 * event.
 */
package app.module.box.mvvm.callback

import app.base.BaseObserver
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_box.data.AreaCode
import com.zaltavia.module_box.data.CityData
import com.zaltavia.module_box.data.ConvertData
import com.zaltavia.module_box.data.PostCodeData
import com.zaltavia.module_box.data.StandardData
import com.zaltavia.module_box.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.ToastUtil

/** jisuapi answers status 0 with a result; any other status carries the reason in msg. */
private fun <T> deliver(status: Int, msg: String?, result: T?, target: SingleLiveEvent<T>) {
    // Status 0 with a result sets the event's value; status 0 with a null result, or any nonzero
    // status, toasts msg instead and leaves the event's previous value in place.
    if (status == 0 && result != null) {
        target.value = result
    } else {
        ToastUtil.showToast(msg)
    }
}

/**
 * The first five observers pass vm itself to BaseObserver.
 */
class AreaCodeCallback(private val vm: HomeViewModel) : BaseObserver<AreaCode>(vm) {
    override fun onNext(t: AreaCode) = deliver(t.status, t.msg, t.result, vm.areaCodeLiveData)
}

class CityCallback(private val vm: HomeViewModel) : BaseObserver<CityData>(vm) {
    override fun onNext(t: CityData) = deliver(t.status, t.msg, t.result, vm.cityLiveData)
}

/**
 * Same CityData as CityCallback but published to childCityLiveData, so parent and child city lists
 * stay apart.
 */
class ChildCityCallback(private val vm: HomeViewModel) : BaseObserver<CityData>(vm) {
    override fun onNext(t: CityData) = deliver(t.status, t.msg, t.result, vm.childCityLiveData)
}

class PostCodeAddressCallback(private val vm: HomeViewModel) : BaseObserver<PostCodeData>(vm) {
    override fun onNext(t: PostCodeData) = deliver(t.status, t.msg, t.result, vm.postCodeLiveData)
}

/**
 * Same PostCodeData as the address query but published to postCodeListLiveData.
 */
class PostCodeZipcodeCallback(private val vm: HomeViewModel) : BaseObserver<PostCodeData>(vm) {
    override fun onNext(t: PostCodeData) = deliver(t.status, t.msg, t.result, vm.postCodeListLiveData)
}

/**
 * Conversion and standard weight take the BaseViewModel and toast flag for BaseObserver separately
 * from the vm whose event they fill.
 */
class ConvertCallback(private val vm: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<ConvertData>(model, isShowToast) {
    override fun onNext(t: ConvertData) = deliver(t.status, t.msg, t.result, vm.convertLiveData)
}

class StandardWeightCallback(private val vm: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) :
    BaseObserver<StandardData>(model, isShowToast) {
    override fun onNext(t: StandardData) = deliver(t.status, t.msg, t.result, vm.standardLiveData)
}
