/*
 * Supplies luck-bag data through two RxJava Observables, each composed with RxAdapter's scheduler
 * and exception transformers. It holds two TaskApi services: home data goes through
 * RetrofitManager, while the task list goes through RetrofitManagerZb with its own JSON
 * serialization and media type. Both requests sign the MD5 of their JSON body followed by its
 * length.
 */
package app.lorrorix.viewmodel

import android.app.Application

import app.base.viewmodel.BaseApiRepository
import app.lorrorix.api.TaskApi

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.RetrofitManagerZb
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.dto.ZbNewTaskListReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.data.LuckBagData
import com.zaltavia.utils.coder.MD5Coder

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class LuckBagViewModel(application: Application) : BaseApiRepository(application) {

    /**
     * zbService is paired with getParamsZb and RetrofitManagerZb's media type in fetchZbTasks,
     * while service is paired with RetrofitManager. Mixing them would send a body built by one
     * manager through the other.
     */
    var zbService: TaskApi? = RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java)
    var service: TaskApi? = RetrofitManager.getInstance().getmRetrofit().create(TaskApi::class.java)

    fun fetchLuckBag(): Observable<RespDTO<BusDataDTO<LuckBagData>>> {
        val json = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
        // request signature: MD5 of the JSON body followed by its length
        val sign = MD5Coder.encode(json + json.length)
        return service!!.getLuckBagHomeData(sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun fetchZbTasks(req: ZbNewTaskListReq): Observable<RespDTO<ZbTaskInfoData>> {
        val json = RetrofitManagerZb.getInstance().getParamsZb(req)
        val body: RequestBody =
            RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), json)
        // Computed from the Zb-serialized JSON, so the signature changes with every field of req.
        val sign = MD5Coder.encode(json + json.length)
        return zbService!!.getZbTaskUpList(sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

}
