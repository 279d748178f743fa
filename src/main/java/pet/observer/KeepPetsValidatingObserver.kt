package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_KeepPetsData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/**
 * Nothing is stored, so keepPetsLiveData keeps its previous value when this observer handles a
 * response.
 */
class KeepPetsValidatingObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(model) {

    // The result is ignored.
    override fun onNext(t: Pet_RespDTO<Pet_KeepPetsData>) {
    }

}
