/*
 * Repository for the shop's dataoke goods calls: each builds its parameters with signed and runs
 * through dataoke, which applies RxAdapter's scheduler and exception transformers. signed puts
 * appKey, version, a millisecond timestamp and a random six-digit nonce first, adds the call's own
 * pairs, then signs the whole map and stores the signature under signRan.
 */
package app.module.ecommerce.mvvm.model

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import app.pet.util.PetRequestSigner
import com.zaltavia.frame.api.OtherRetrofitManager
import com.zaltavia.frame.api.dto.E_C_RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_e_commerce.api.ECommerceApi as DataokeApi
import com.zaltavia.module_e_commerce.data.E_C_ClassfyData
import com.zaltavia.module_e_commerce.data.E_C_EventPrefectureData
import com.zaltavia.module_e_commerce.data.E_C_HomeData
import com.zaltavia.module_e_commerce.data.E_C_SearchData
import com.zaltavia.module_e_commerce.data.E_M_GoodsDetailsData
import io.reactivex.Observable

/** The shop's repository: dataoke goods calls, signed, besides the backend's user info and login. */
class ECommerceApi(application: Application?) : BaseApiRepository(application) {

    /**
     * One service instance from OtherRetrofitManager's Retrofit, shared by every call of this
     * repository.
     */
    private val api = OtherRetrofitManager.getInstance().getmRetrofit().create(DataokeApi::class.java)

    /** The app key, version, time and nonce of a dataoke call with its own parameters, signed. */
    private fun signed(vararg extra: Pair<String, String>): Map<String, String> {
        // The nonce is drawn from 100000 to 999999 inclusive. For getHomeData("2") the map holds
        // appKey, version, timer, nonce, pageId 2 and pageSize 20, and signRan is computed over
        // those six.
        val params = mutableMapOf("appKey" to "YOUR_APP_KEY", "version" to "v1.2.4",
            "timer" to System.currentTimeMillis().toString(), "nonce" to (100000..999999).random().toString())
        // putAll replaces a base key when a caller passes the same name, so the caller's value is
        // the one signed.
        params.putAll(extra)
        // signRan is added after signing, so it is not part of the signed input, and any later
        // change to params would no longer match it.
        params["signRan"] = PetRequestSigner.sign(params, "YOUR_APP_SECRET")
        return params
    }

    private fun <T> dataoke(call: Observable<E_C_RespDTO<T>>): Observable<E_C_RespDTO<T>> =
        call.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())

    /**
     * Pages hold 20 goods each; page is sent unchanged as pageId.
     */
    fun getHomeData(page: String) = dataoke(api.getGoodsListPaged(signed("pageId" to page, "pageSize" to "20")))

    /**
     * Search always asks for page 1 with 20 goods.
     */
    fun searchGoods(keyWords: String) = dataoke(api.searchDtkGoods(signed("keyWords" to keyWords, "pageId" to "1", "pageSize" to "20")))

    /**
     * Top categories are asked for by the given type.
     */
    fun getSearchData(type: String): Observable<E_C_RespDTO<E_C_SearchData>> = dataoke(api.getTop100Categories(signed("type" to type)))

    fun getClassifyList(): Observable<E_C_RespDTO<List<E_C_ClassfyData>>> = dataoke(api.getSuperCategories(signed()))

    fun getEventPrefectureList(): Observable<E_C_RespDTO<List<E_C_EventPrefectureData>>> = dataoke(api.getTbTopicList(signed()))

    fun getGoodsDetails(id: String): Observable<E_C_RespDTO<E_M_GoodsDetailsData>> = dataoke(api.getGoodsDetails(signed("id" to id)))

    /**
     * Similar goods for an item id come 10 at a time.
     */
    fun getHomeItems(id: String): Observable<E_C_RespDTO<List<E_C_HomeData.Item>>> =
        dataoke(api.listSimilarGoodsItems(signed("id" to id, "size" to "10")))
}
