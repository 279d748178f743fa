/*
 * Copies the payload of each details response into the home view model's detailsLiveData.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_DetailsData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

class DetailsObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) : BaseObserver<Pet_RespDTO<Pet_DetailsData>>(model, isShowToast) {

    /**
     * The last response to arrive replaces any earlier details, since nothing is merged.
     */
    override fun onNext(t: Pet_RespDTO<Pet_DetailsData>) {
        viewModel.detailsLiveData.value = t.data
    }

}
