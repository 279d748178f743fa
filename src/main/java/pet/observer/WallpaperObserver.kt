/*
 * Publishes the data of each wallpaper page from PetRepository.fetchWallpapers to
 * wallpapersLiveData.
 */
package pet.observer

import app.base.BaseObserver
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel
import com.zaltavia.module_pet.data.Pet_WallpaperListData
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

class WallpaperObserver(@JvmField val viewModel: HomeViewModel, model: BaseViewModel<*>) : BaseObserver<Pet_WallpaperListData>(model) {

    override fun onNext(t: Pet_WallpaperListData) {
        // An empty page leaves the previous list in place and notifies no one.
        if (t.data.isNotEmpty()) viewModel.wallpapersLiveData.value = t.data
    }

}
