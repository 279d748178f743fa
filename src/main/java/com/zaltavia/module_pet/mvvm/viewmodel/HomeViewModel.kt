/*
 * Drives the pet module's home screens by starting PetRepository streams and subscribing observers
 * to them. Each load passes this view model to doOnSubscribe and to its observer, which gives the
 * observer access to the SingleLiveEvent fields. refreshData overrides the refresh hook and picks
 * one paged list from page, keyword and the inherited pageNumber. Set page and keyword before a
 * refresh.
 */
package com.zaltavia.module_pet.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.event.SingleLiveEvent
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_pet.data.Pet_CatData
import com.zaltavia.module_pet.data.Pet_ClassifyData
import com.zaltavia.module_pet.data.Pet_DetailsData
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.data.Pet_KeepPetsData
import com.zaltavia.module_pet.data.Pet_StoreData
import com.zaltavia.module_pet.data.Pet_WallpaperListData
import pet.observer.ClassifyObserver
import pet.observer.FaqClassifyObserver
import pet.observer.DetailsObserver
import pet.observer.DogListObserver
import pet.observer.NewPetsObserver
import pet.observer.KeepPetsObserver
import pet.observer.FaqsObserver
import pet.observer.StoreObserver
import pet.observer.WallpaperObserver
import pet.observer.CatListObserver
import pet.observer.KeepPetsByIdObserver
import pet.observer.GoodsDetailsObserver
import pet.repository.PetRepository

class HomeViewModel(application: Application, repository: PetRepository?) : BaseRefreshViewModel<Any, PetRepository?>(application, repository) {

    /**
     * Selects the refreshData source: 0 keep-pets, 1 FAQs, 2 store, any other value wallpapers.
     */
    var page = 0
    /**
     * Search text, sent only with the keep-pets and FAQ fetches.
     */
    var keyword = ""

    /**
     * These are vars, so replacing one after a UI observer has attached leaves that observer on
     * the old instance.
     */
    var storeLiveData = SingleLiveEvent<Pet_StoreData?>()
    var keepPetsLiveData = SingleLiveEvent<Pet_KeepPetsData?>()
    var wallpapersLiveData = SingleLiveEvent<List<Pet_WallpaperListData.BusData>?>()
    var homeNewLiveData = SingleLiveEvent<List<Pet_HomeNewData>?>()
    var detailsLiveData = SingleLiveEvent<Pet_DetailsData?>()
    var catsLiveData = SingleLiveEvent<List<Pet_CatData>?>()
    /**
     * Dog results reuse the Pet_CatData element type of catsLiveData.
     */
    var dogsLiveData = SingleLiveEvent<List<Pet_CatData>?>()
    var classifyLiveData = SingleLiveEvent<List<Pet_ClassifyData>?>()
    var goodsDetailsLiveData = SingleLiveEvent<Pet_GoodsDetailsData?>()

    /**
     * Every load uses safe calls, so with a null repository nothing is fetched and no error is
     * raised.
     */
    fun loadCats() {
        model?.fetchCats()?.doOnSubscribe(this)?.subscribe(CatListObserver(this, this, true))
    }

    fun loadDogs() {
        model?.fetchDogs()?.doOnSubscribe(this)?.subscribe(DogListObserver(this, this, true))
    }

    fun loadHomeNews() {
        model?.fetchHomeNews()?.doOnSubscribe(this)?.subscribe(NewPetsObserver(this, this, true))
    }

    fun loadKeepPets(id: String) {
        model?.fetchKeepPetsById(id)?.doOnSubscribe(this)?.subscribe(KeepPetsByIdObserver(this, this))
    }

    fun loadDetails(id: String) {
        model?.fetchDetails(id)?.doOnSubscribe(this)?.subscribe(DetailsObserver(this, this, true))
    }

    /**
     * 按 page 加载对应列表：0、1 为养宠列表，2 为商城，其余为壁纸
     */
    override fun refreshData() {
        // Example: with page = 1 and keyword "cat", this calls fetchFaqs("cat", pageNumber) and
        // subscribes FaqsObserver.
        if (page == 0) {
            model?.fetchKeepPets(keyword, pageNumber)?.doOnSubscribe(this)?.subscribe(KeepPetsObserver(this, this))
        } else if (page == 1) {
            model?.fetchFaqs(keyword, pageNumber)?.doOnSubscribe(this)?.subscribe(FaqsObserver(this, this))
        } else if (page == 2) {
            // The store fetch takes neither keyword nor pageNumber, so each refresh on page 2
            // sends the same request.
            model?.fetchStore()?.doOnSubscribe(this)?.subscribe(StoreObserver(this, this))
        } else {
            // Any page outside 0..2, negatives included, falls through to wallpapers, which are
            // paged by pageNumber and ignore keyword.
            model?.fetchWallpapers(pageNumber)?.doOnSubscribe(this)?.subscribe(WallpaperObserver(this, this))
        }
    }

    fun loadClassify() {
        model?.fetchKeepPetTypes()?.doOnSubscribe(this)?.subscribe(ClassifyObserver(this, this))
    }

    fun loadFaqClassify() {
        model?.fetchFaqTypes()?.doOnSubscribe(this)?.subscribe(FaqClassifyObserver(this, this))
    }

    fun loadGoodsDetails(id: String) {
        model?.fetchGoodsDetails(id)?.doOnSubscribe(this)?.subscribe(GoodsDetailsObserver(this, this, true))
    }

    override fun enableLoadMore(): Boolean {
        // Reports load-more as enabled for every page value, even page 2, whose fetch takes no
        // pageNumber.
        return true
    }
}
