package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_ClassifyData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/**
 * Writes the same classifyLiveData as FaqClassifyObserver, so whichever response arrives last
 * wins.
 */
class ClassifyObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<Pet_RespDTO<List<Pet_ClassifyData>>>(model) {

    override fun onNext(t: Pet_RespDTO<List<Pet_ClassifyData>>) {
        viewModel.classifyLiveData.value = t.data
    }

}
