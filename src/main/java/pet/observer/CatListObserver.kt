/*
 * Takes a cat-list response and stores its payload in the view model's catsLiveData; model and
 * isShowToast pass straight to BaseObserver.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_CatData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/**
 * Fills catsLiveData, whereas DogListObserver fills dogsLiveData, so the two lists
 * stay separate.
 */
class CatListObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) : BaseObserver<Pet_RespDTO<List<Pet_CatData>>>(model, isShowToast) {

    /**
     * Each response replaces the whole list rather than appending to it.
     */
    override fun onNext(t: Pet_RespDTO<List<Pet_CatData>>) {
        viewModel.catsLiveData.value = t.data
    }

}
