/*
 * Copies the payload of an E_C_RespDTO goods-details response into the home view model's
 * goodsDetailsLiveData.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

class GoodsDetailsObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>, isShowToast: Boolean) : BaseObserver<E_C_RespDTO<Pet_GoodsDetailsData>>(model, isShowToast) {

    override fun onNext(t: E_C_RespDTO<Pet_GoodsDetailsData>) {
        // Each call overwrites the previous goods details, so the last response wins.
        viewModel.goodsDetailsLiveData.value = t.data
    }

}
