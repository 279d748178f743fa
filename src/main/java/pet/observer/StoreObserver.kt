/*
 * Writes the store search result of each E_C_RespDTO response, as emitted by
 * PetRepository.fetchStore, into storeLiveData.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_StoreData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

class StoreObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<E_C_RespDTO<Pet_StoreData>>(model) {

    override fun onNext(t: E_C_RespDTO<Pet_StoreData>) {
        // Replaces any earlier result.
        viewModel.storeLiveData.value = t.data
    }

}
