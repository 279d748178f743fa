/*
 * Puts each keep-pets response's data into keepPetsLiveData, passing only the model, with no toast
 * flag, to BaseObserver.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_KeepPetsData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/**
 * Shares keepPetsLiveData with FaqsObserver; the last response wins.
 */
class KeepPetsObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<Pet_RespDTO<Pet_KeepPetsData>>(model) {

    override fun onNext(t: Pet_RespDTO<Pet_KeepPetsData>) {
        // A later page replaces an earlier one here rather than being appended.
        viewModel.keepPetsLiveData.value = t.data
    }

}
