/*
 * Builds and signs requests for several TaskApi endpoints and returns each call result after
 * applying RxAdapter's scheduler transformer and then its exception transformer. The luck-bag,
 * upload and completion requests turn their payload into a JSON body through
 * RetrofitManager.getParams. They sign the MD5 of that text followed by its length. The Dy and Xw
 * requests send plain parameters instead, and their signatures come from device identifiers, the
 * user id and an app secret. Apart from the service created at construction, calls share no state.
 */
package app.lorrorix.viewmodel

import android.app.Application
import android.os.Build

import app.base.viewmodel.BaseApiRepository
import app.lorrorix.api.TaskApi
import app.modules.task.config.DyConfig
import app.common.config.util.XwUtils

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_lorrorix.data.DyTaskData
import com.zaltavia.module_lorrorix.data.LuckBagData
import com.zaltavia.module_lorrorix.data.LuckBagSuccessData
import com.zaltavia.module_lorrorix.data.XwFaskTaskData
import com.zaltavia.utils.DeviceIdUtils
import com.zaltavia.utils.DeviceUtils
import com.zaltavia.utils.coder.MD5Coder

import i.a.C

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import java.util.HashMap

class LorrorixTaskViewModel(application: Application) : BaseApiRepository(application) {

    /**
     * Created once per view model from RetrofitManager's Retrofit instance. Every fetch
     * dereferences it with !!, so setting it to null makes later calls throw NullPointerException.
     */
    var service: TaskApi? = RetrofitManager.getInstance().getmRetrofit().create(TaskApi::class.java)

    fun fetchDyTask(): C<DyTaskData> {
        // Holds the same values that are passed to getDyFastTask so that generateSignature can
        // sign them with the Dy app secret. The map is used only for signing, so its values must
        // stay equal to the call arguments.
        val signMap: MutableMap<String, String> = HashMap()

        // device id under key "1", OAID under key "7"
        val deviceIds = JSONObject()
        deviceIds.put("1", DeviceIdUtils.getDeviceId())
        deviceIds.put("7", DeviceIdUtils.getOaid())

        signMap["device_ids"] = deviceIds.toString()
        signMap["device_type"] = "2"
        signMap["media_id"] = DyConfig.getMediaId()
        signMap["user_id"] = TokenManager.getUseID().toString()
        val sign = MD5Coder.generateSignature(signMap, DyConfig.getAppSecret())

        return service!!.getDyFastTask(
            deviceIds.toString(),
            "2",
            DyConfig.getMediaId(),
            TokenManager.getUseID().toString(),
            1,
            sign
        )
            .a(RxAdapter.schedulersTransformer())
            .a(RxAdapter.exceptionTransformer())
    }

    fun fetchLuckBag(): C<RespDTO<BusDataDTO<LuckBagData>>> {
        val json = RetrofitManager.getInstance().getParams(null)
        val body: RequestBody =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
        // request signature: MD5 of the JSON body followed by its length
        val sign = MD5Coder.encode(json + json.length)
        return service!!.getLuckBagHomeData(sign, body)
            .a(RxAdapter.schedulersTransformer())
            .a(RxAdapter.exceptionTransformer())
    }

    fun fetchXwTask(): C<XwFaskTaskData> {
        val deviceType = "2"
        val osVersion: String = Build.VERSION.SDK_INT.toString()
        val oaid = DeviceIdUtils.getOaid()
        val appId: String = XwUtils.getXwAppId()
        val imeiMd5: String = DeviceUtils.getDeviceId()
        val userId = TokenManager.getUseID().toString()
        // Joins app id, device id, OAID, SDK level, device type "2", user id and app secret in
        // that order, mirroring the separate arguments. Reordering them changes the digest.
        val sign = MD5Coder.encode(
            XwUtils.getXwAppId() + DeviceUtils.getDeviceId() + DeviceIdUtils.getOaid()
                    + Build.VERSION.SDK_INT.toString() + "2" + TokenManager.getUseID() + XwUtils.getXwAppSecret()
        )
        val page = 2
        return service!!.getXwFastTask(deviceType, osVersion,oaid, appId, imeiMd5, userId, sign, page)
            .a(RxAdapter.schedulersTransformer())
            .a(RxAdapter.exceptionTransformer())
    }

    fun <T> uploadData(data: T): C<RespDTO<Any>> {
        val json = RetrofitManager.getInstance().getParams(data)
        val body: RequestBody =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
        // The signature covers the exact JSON text sent as the body, which ties it to the payload.
        // For a body {"a":1} (7 characters), the digest is taken over {"a":1}7.
        val sign = MD5Coder.encode(json + json.length)

        return service!!.uploadData(sign, body)
            .a(RxAdapter.schedulersTransformer())
            .a(RxAdapter.exceptionTransformer())
    }

    fun <T> completeTask(data: T): C<RespDTO<BusDataDTO<LuckBagSuccessData>>> {
        // Uses the same JSON-body signing as uploadData, but the response is typed as luck-bag
        // completion data.
        val json = RetrofitManager.getInstance().getParams(data)
        val body: RequestBody =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
        val sign = MD5Coder.encode(json + json.length)
        return service!!.completeLuckBagTask(sign, body)
            .a(RxAdapter.schedulersTransformer())
            .a(RxAdapter.exceptionTransformer())
    }

}
