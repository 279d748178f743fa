/*
 * Builds signed JSON requests to NorriroApi for the home screens and returns them as RxJava
 * Observables. Every method takes the same steps. RetrofitManager turns an optional request object
 * into a params string, and that string becomes a JSON request body. An MD5 of params followed by
 * its own length is passed as the first argument. The service's Observable then goes through
 * RxAdapter's scheduler transformer and after that its exception transformer. Subclasses reuse
 * homeService and this pattern for their own endpoints.
 */
package app.viewmodel

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import app.norriro.api.NorriroApi
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_norriro.data.CompleteNewerTaskData
import com.zaltavia.module_norriro.data.HomeData
import com.zaltavia.module_norriro.data.TaskCenterInfoData
import com.zaltavia.module_norriro.data.WindowFloatConfigData
import com.zaltavia.module_norriro.req.CategoryReq
import com.zaltavia.module_norriro.req.CompleteNewerTaskDataReq
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseHomeViewModel(application: Application?) : BaseApiRepository(application) {

    /**
     * This is created once per instance from the shared Retrofit. It is a public nullable var, and
     * every request below dereferences it with !!, so setting it to null makes the next request
     * throw NullPointerException.
     */
    var homeService: NorriroApi? = RetrofitManager.getInstance().getmRetrofit().create(NorriroApi::class.java)

    fun getSignInfo(): Observable<RespDTO<SignInfoData>> {
        val params: String =
            RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // The first argument is the MD5 of params with its character count appended: params "{}"
        // is hashed as "{}2". The params and the hash are built when this method runs, not when
        // the Observable is subscribed.
        return homeService!!.getEveryDaySign(
            MD5Coder.encode(params + params.length),
            body
        )!!.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }
    fun getTaskCenterInfo(): Observable<RespDTO<TaskCenterInfoData>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.getCookBookTaskView(MD5Coder.encode(params + params.length), body)!!
                .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }
    
    fun getTaskCenterNewInfo(): Observable<RespDTO<TaskCenterInfoNewData>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.getTaskCenterNewInfo(MD5Coder.encode(params + params.length), body)!!
                .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }

    fun getWindowFloatConfig(): Observable<RespDTO<WindowFloatConfigData>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.getCookBookConfig(MD5Coder.encode(params + params.length), body)!!
                .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }

    fun getHomeData(): Observable<RespDTO<HomeData>> {
        val params:String  = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.getHomeCategories(MD5Coder.encode(params + params.length), body)!!
                .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Unlike the parameterless calls, req is passed to getParams, so its fields go into both the
     * body and the hash input.
     */
    fun getVideoCategory(req: CategoryReq): Observable<RespDTO<CategoryData>> {
        val params = RetrofitManager.getInstance().getParams(req)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.getVideoList(
            MD5Coder.encode(params + params.length),
            body
        )!!.compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer()
        )
    }

    /**
     * 菜谱分类列表
     */
    fun getCategoryList(req: CategoryReq): Observable<RespDTO<CategoryData>> {
        // This returns the same CategoryData type as getVideoCategory from the same CategoryReq,
        // but calls a different endpoint.
        val params = RetrofitManager.getInstance().getParams(req)
        val body: RequestBody =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.getSkinNorriroList(
            MD5Coder.encode(
                params + params.length
            ), body
        )!!.compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }


    /**
     * This carries a request object like getVideoCategory. The !! after the service call throws if
     * the service returns null instead of an Observable.
     */
    fun getCompleteNewerTask(req: CompleteNewerTaskDataReq): Observable<RespDTO<CompleteNewerTaskData>> {
        val params: String = RetrofitManager.getInstance().getParams(req)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return homeService!!.completeNewUserTask(MD5Coder.encode(params + params.length), body)!!
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }
}
