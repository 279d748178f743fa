/*
 * Copies the response's data, null included, into HomeViewModel.dogsLiveData with setValue, which
 * LiveData allows only on the main thread; model and isShowToaster are only passed on to
 * BaseObserver.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_CatData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/**
 * Targets dogsLiveData, not catsLiveData, though both observers take the same response
 * type.
 */
class DogListObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>, isShowToaster: Boolean) : BaseObserver<Pet_RespDTO<List<Pet_CatData>>>(model, isShowToaster) {

    override fun onNext(t: Pet_RespDTO<List<Pet_CatData>>) {
        viewModel.dogsLiveData.value = t.data
    }

}
