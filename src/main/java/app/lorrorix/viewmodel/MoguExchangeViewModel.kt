/*
 * Calls hasNewMoguTask with a JSON body that RetrofitManager.getParams builds from null, signing
 * the MD5 of that text followed by its length. The result is an RxJava Observable already composed
 * with RxAdapter's scheduler and exception transformers.
 */
package app.lorrorix.viewmodel

import android.app.Application

import app.base.viewmodel.BaseApiRepository
import app.lorrorix.api.TaskApi

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.RetrofitManagerZb
import com.zaltavia.frame.api.bean.ExistMoguExchangeData
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.utils.coder.MD5Coder

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class MoguExchangeViewModel(application: Application) : BaseApiRepository(application){

    var zbService: TaskApi? = RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java)
    var service: TaskApi? = RetrofitManager.getInstance().getmRetrofit().create(TaskApi::class.java)

    fun fetchExchangeData(): Observable<RespDTO<ExistMoguExchangeData>> {
        val json = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
        // request signature: MD5 of the JSON body followed by its length
        val sign = MD5Coder.encode(json + json.length)
        // The !! throws NullPointerException if service was set to null after construction.
        return service!!.hasNewMoguTask(sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }
}
