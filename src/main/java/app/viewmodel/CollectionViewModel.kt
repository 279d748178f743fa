/*
 * Keeps the logged-in user's collection list in the local GreenDao database and also fetches food
 * detail from the server. getCollections loads the user whose id matches TokenManager's and caches
 * it in user. saveCollections writes a list back through that cached user, loading the user first
 * if needed.
 */
package app.viewmodel

import android.app.Application
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_norriro.data.FoodDataDetailData
import com.zaltavia.module_norriro.req.FoodDataDetailReq
import com.zaltavia.module_db.GreenDaoManager
import com.zaltavia.module_db.entity.Collection
import com.zaltavia.module_db.entity.User
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class CollectionViewModel(application: Application?) : BaseHomeViewModel(application) {


    var user: User? = null
    var greenDaoManager: GreenDaoManager? = null

    init {

        // application!! makes construction throw when no Application is given.
        val applicationContext = application!!.applicationContext
        greenDaoManager = GreenDaoManager.getInstance(
            applicationContext
        )

    }

    //获取收藏集合
    fun getCollections(): ArrayList<Collection> {

        val users =
            greenDaoManager!!.queryUsers(TokenManager.getUseID().toString())
        if (!users.isEmpty()) {
            user = users[0]
            // The stored list is returned only when it is non-null and non-empty and its first
            // entry is non-null. Every other case falls through to a new empty list.
            if (user!!.collectionList != null && user!!.collectionList.size > 0 && user!!.collectionList[0] != null) {

                return user!!.collectionList as ArrayList<Collection>
            }
        } else {
            // With no matching user, a blank User is cached but not written, so a later
            // saveCollections has an object to fill in.
            user = User()
        }
        return ArrayList<Collection>()
    }

    //保存收藏集合
    fun saveCollections(collectionList: ArrayList<Collection>) {
        // getCollections is called only for its side effect of setting user, which both of its
        // branches do.
        if (user == null) getCollections()
        user!!.user_id = TokenManager.getUseID().toString()
        user!!.collectionList = collectionList
        greenDaoManager!!.updateUser(user!!)

    }

    fun getFoodDataDetail(req: FoodDataDetailReq): Observable<RespDTO<FoodDataDetailData>>? {
        val params: String = RetrofitManager.getInstance().getParams(req)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.getFoodDataDetail(MD5Coder.encode(params + params.length), body)!!
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }
}
