/*
 * Stores the list carried by each home-news response in the view model's homeNewLiveData; its type
 * matches what PetRepository.fetchHomeNews emits.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

class NewPetsObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) : BaseObserver<Pet_RespDTO<List<Pet_HomeNewData>>>(model, isShowToast) {

    override fun onNext(t: Pet_RespDTO<List<Pet_HomeNewData>>) {
        // The whole list is replaced each time.
        viewModel.homeNewLiveData.value = t.data
    }

}
