/*
 * Builds the network calls behind the home view model's data. Each method creates a PetApi proxy
 * from the shared OtherRetrofitManager instance, calls one endpoint, and applies
 * RxAdapter.schedulersTransformer and then RxAdapter.exceptionTransformer. The two E_C_RespDTO
 * calls send one map stamped with a time, a random nonce and a signature; the rest pass positional
 * strings, most starting with "android". Each returned Observable has the type one of the
 * pet.observer classes takes.
 */
package pet.repository

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import app.pet.api.PetApi
import app.pet.util.PetRequestSigner
import com.zaltavia.frame.api.OtherRetrofitManager
import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.api.dto.Pet_RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_pet.data.Pet_CatData
import com.zaltavia.module_pet.data.Pet_ClassifyData
import com.zaltavia.module_pet.data.Pet_DetailsData
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.data.Pet_KeepPetsData
import com.zaltavia.module_pet.data.Pet_StoreData
import com.zaltavia.module_pet.data.Pet_WallpaperListData
import io.reactivex.Observable

/**
 * Declares no fields and each method builds its own API proxy, so calls have no required order.
 */
class PetRepository(application: Application?) : BaseApiRepository(application) {

    /**
     * Emits the same type as fetchFaqTypes, the type ClassifyObserver takes.
     */
    fun fetchKeepPetTypes(): Observable<Pet_RespDTO<List<Pet_ClassifyData>>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchKeepPetTypes("android")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchFaqTypes(): Observable<Pet_RespDTO<List<Pet_ClassifyData>>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchFaqTypes("android")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Calls fetchCatStarTags; the response type matches CatListObserver.
     */
    fun fetchCats(): Observable<Pet_RespDTO<List<Pet_CatData>>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchCatStarTags("android")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Returns the same Pet_CatData list type as fetchCats, differing only in the endpoint.
     */
    fun fetchDogs(): Observable<Pet_RespDTO<List<Pet_CatData>>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchDogTags("android")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * The response type matches NewPetsObserver, which stores the list in homeNewLiveData.
     */
    fun fetchHomeNews(): Observable<Pet_RespDTO<List<Pet_HomeNewData>>> {
        // These parameters are built but not sent with this request.
        val params = mutableMapOf(
            "appSecret" to "YOUR_APP_SECRET",
            "appKey" to "YOUR_APP_KEY",
            "version" to "v1.2.4",
        ).apply {
            this["timer"] = System.currentTimeMillis().toString()
            this["nonce"] = (100000..999999).random().toString()
        }
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchHomeBlogs("android")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Searches store goods with one signed map: fixed keywords, page 1 of 20, and a fresh time and
     * nonce on every call.
     */
    fun fetchStore(): Observable<E_C_RespDTO<Pet_StoreData>> {
        val params = mutableMapOf(
            "appSecret" to "YOUR_APP_SECRET",
            "appKey" to "YOUR_APP_KEY",
            "version" to "v2.1.2",
        ).apply {
            this["timer"] = System.currentTimeMillis().toString()
            // A six-digit value; the range is inclusive, so both 100000 and 999999 can occur.
            this["nonce"] = (100000..999999).random().toString()
            this["keyWords"] = "宠物用品"
            // Page size and page number are strings because every map value is a string; this
            // method only ever asks for page 1.
            this["pageSize"] = "20"
            this["pageId"] = "1"
        }
        // Signing runs after every other entry is in place, so the signature covers keywords and
        // paging too; signRan itself is added afterwards and is not among the inputs.
        params["signRan"] = PetRequestSigner.sign(params, "YOUR_APP_SECRET")
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .searchStoreGoods(params)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * The page goes over as text, so 3 becomes "3"; the response type matches KeepPetsObserver.
     */
    fun fetchKeepPets(id: String, page: Int): Observable<Pet_RespDTO<Pet_KeepPetsData>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchKeepPetsByType("android", id, page.toString())
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Same shape as fetchKeepPets on the FAQ endpoint, with the same response type.
     */
    fun fetchFaqs(id: String, page: Int): Observable<Pet_RespDTO<Pet_KeepPetsData>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchFaqs("android", id, page.toString())
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchDetails(id: String): Observable<Pet_RespDTO<Pet_DetailsData>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchBlogDetail("android", id)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Signed like fetchStore, but the map carries the goods id instead of keywords and paging, and
     * a different version string.
     */
    fun fetchGoodsDetails(id: String): Observable<E_C_RespDTO<Pet_GoodsDetailsData>> {
        val params = mutableMapOf(
            "appSecret" to "YOUR_APP_SECRET",
            "appKey" to "YOUR_APP_KEY",
            "version" to "v1.2.4",
        ).apply {
            this["timer"] = System.currentTimeMillis().toString()
            this["nonce"] = (100000..999999).random().toString()
            this["id"] = id
        }
        params["signRan"] = PetRequestSigner.sign(params, "YOUR_APP_SECRET")
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchGoodsDetails(params)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Equivalent to fetchKeepPets(id, 1): the same endpoint with the page fixed at "1".
     */
    fun fetchKeepPetsById(id: String): Observable<Pet_RespDTO<Pet_KeepPetsData>> {
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchKeepPetsByType("android", id, "1")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Only the page varies: page 2 starts at item 10; every other argument is a fixed string.
     */
    fun fetchWallpapers(page: Int): Observable<Pet_WallpaperListData> {
        // The offset is (page - 1) * 10, so page 1 gives "0", page 4 gives "30" and page 0 gives
        // "-10"; it steps by the same 10 passed as the next argument.
        return OtherRetrofitManager.getInstance().getmRetrofit().create(PetApi::class.java)
            .fetchWallpapers("WallPaper", "getAppsByCategory", "14", ((page - 1) * 10).toString(), "10", "360chrome")
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

}
