/*
 * Builds request Observables for the task, index, earning, audit and search endpoints on a TaskApi
 * service. Most methods share one pattern: getParams turns an optional request object into a JSON
 * string, that string becomes the body, and an MD5 of the string with its length appended is
 * passed alongside it. The result is composed with RxAdapter's scheduler transformer and then its
 * exception transformer. The two search methods skip that pattern and post their own JSON, which
 * carries a sign over saleId, the user id and the key.
 */
package app.lorrorix.viewmodel

import android.app.Application
import android.text.TextUtils
import app.base.viewmodel.BaseApiRepository
import app.lorrorix.api.TaskApi
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.RetrofitManagerZb
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_lorrorix.data.AuditMoguData
import com.zaltavia.frame.api.bean.IndexV3Data
import com.zaltavia.module_lorrorix.data.MoguStatusREQ
import com.zaltavia.module_lorrorix.data.ShouZhuanData
import com.zaltavia.module_lorrorix.data.ShouZhuanHomeData
import com.zaltavia.module_lorrorix.data.UploadWithdrawVideoReq
import com.zaltavia.module_lorrorix.data.ZqlHomeSearchREQ
import com.zaltavia.module_lorrorix.data.ZqlSearchData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class LorrorixViewModel(application: Application?) : BaseApiRepository(application) {

    /**
     * This is public and nullable but set in init; every request method dereferences it with !!,
     * so assigning null later makes those methods throw NullPointerException.
     */
    var lorrorixService: TaskApi? = null
    /**
     * Uses the same TaskApi interface, but is built from RetrofitManagerZb's Retrofit instance.
     */
    var lorrorixServiceZb: TaskApi? = null

    init {
        lorrorixService = RetrofitManager.getInstance().getmRetrofit().create(TaskApi::class.java)
        lorrorixServiceZb = RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java)
    }

    fun requestComplete(): Observable<RespDTO<Any>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // Worked example: if params is {"a":1} (7 characters), the MD5 covers {"a":1}7, and the
        // body carries the same params string.
        return lorrorixService!!.completeAd(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun requestIndexV3(): Observable<RespDTO<BusDataDTO<IndexV3Data>>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return lorrorixService!!.getIndexV3(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * This is the same signed call with empty params as requestIndexV3, but aimed at getIndexV4;
     * both decode into IndexV3Data.
     */
    fun requestIndexV4(): Observable<RespDTO<BusDataDTO<IndexV3Data>>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return lorrorixService!!.getIndexV4(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun requestShouZhuanHome(): Observable<RespDTO<BusDataDTO<ShouZhuanHomeData>>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // This returns ShouZhuanHomeData but calls getNewUserTaskView.
        return lorrorixService!!.getNewUserTaskView(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun requestShouZhuan(): Observable<RespDTO<BusDataDTO<ShouZhuanData>>> {
        val params = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return lorrorixService!!.getMakeMoneyConfig(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun requestZqlHomeSearch(): Observable<RespDTO<ZqlSearchData>> {
        val saleId = ConfigManager.zql_saleId
        // The sign below reads getUseID again instead of reusing partId. For saleId 12 and user id
        // 34, the hashed string is 12-34& followed by zql_key.
        val partId = TokenManager.getUseID().toString()
        // 签名：MD5(saleId-用户ID&key)
        val sign = MD5Coder.encode(
            ConfigManager.zql_saleId + "-" +
                    TokenManager.getUseID() + "&" + ConfigManager.zql_key
        )

        // The fixed string values after sign are positional, so their order must match the
        // ZqlHomeSearchREQ constructor.
        val req = ZqlHomeSearchREQ(saleId, partId, sign, "1", "30", "3", "0")

        // It is serialized with GsonUtil, so the JSON field names come from how ZqlHomeSearchREQ
        // serializes.
        val body: RequestBody = RequestBody.create(
            MediaType.get(RetrofitManager.JsonMediaType),
            GsonUtil.GsonString(req)
        )

        // mxlemonSearch takes only the body, with no MD5 argument; the only signature is the sign
        // field inside the JSON.
        return lorrorixService!!.mxlemonSearch(body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun requestMoguStatus(auditId: String): Observable<RespDTO<BusDataDTO<List<AuditMoguData>>>> {
        // MoguStatusREQ wraps auditId, so getParams includes it in the JSON that is both sent and
        // hashed.
        val params = RetrofitManager.getInstance().getParams(MoguStatusREQ(auditId))
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return lorrorixService!!.getMoguAuditList(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    fun uploadWithdrawVideo(typeId: String): Observable<RespDTO<Any>> {
        // UploadWithdrawVideoReq wraps typeId, so the type is part of the hashed params string.
        val params = RetrofitManager.getInstance().getParams(UploadWithdrawVideoReq(typeId))
        val body: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        return lorrorixService!!.uploadWithdrawAction(MD5Coder.encode(params + params.length), body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }

    /**
     * Builds the search JSON by hand with the same sign as requestZqlHomeSearch and posts it to
     * the same mxlemonSearch endpoint.
     */
    fun requestZqlSearchPage(
        pageIndex: Int,
        groupCode: String,
        orderBy: String,
        typeIds: JSONArray?,
        keyword: String
    ): Observable<RespDTO<ZqlSearchData>> {
        val json = JSONObject()
        json.put("saleId", ConfigManager.zql_saleId)
        json.put("partId", TokenManager.getUseID().toString())
        json.put("sign", MD5Coder.encode("${ConfigManager.zql_saleId}-${TokenManager.getUseID()}&${ConfigManager.zql_key}"))
        // page goes out as a JSON number while pageSize stays the string 30, so the two fields
        // differ in JSON type.
        json.put("page", pageIndex)
        json.put("pageSize", "30")
        json.put("groupCode", groupCode)
        json.put("orderBy", orderBy)
        // A null typeIds leaves the key out entirely rather than sending JSON null.
        if (typeIds != null) json.put("typeIds", typeIds)
        // TextUtils.isEmpty is true only for a zero-length keyword, so q is omitted then; a
        // keyword made of spaces is still sent.
        if (!TextUtils.isEmpty(keyword)) json.put("q", keyword)

        val body: RequestBody = RequestBody.create(
            MediaType.get(RetrofitManager.JsonMediaType),
            json.toString()
        )

        return lorrorixService!!.mxlemonSearch(body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
    }
}
