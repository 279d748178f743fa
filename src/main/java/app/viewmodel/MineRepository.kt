/*
 * Signs requests the same way as the other repositories: one parameter string per call, MD5 of
 * that string plus its length as the sign, and the string itself sent as the JSON body built by
 * body.
 */
package app.viewmodel

import android.app.Application
import app.base.viewmodel.BaseApiRepository
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_mine.data.UserCenterConfigData
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import network.api.MineApi
import okhttp3.MediaType
import okhttp3.RequestBody

/** The Mine tab's requests: those of [BaseApiRepository] plus the user-centre config and the sign-in info. */
class MineRepository(application: Application) : BaseApiRepository(application) {

    private val mineApi: MineApi = RetrofitManager.getInstance().create(MineApi::class.java)

    fun getUserCenterConfig(): Observable<RespDTO<BusDataDTO<UserCenterConfigData>>> {
        val params = RetrofitManager.getInstance().getParams(null)
        return mineApi.getUserCenterConfig(MD5Coder.encode(params + params.length), body(params))
            .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
    }

    /**
     * A property, yet each read builds a new Observable with the token of that moment, and every
     * subscription sends its own request.
     */
    val signInfo: Observable<RespDTO<SignInfoData>>
        get() {
            val params = RetrofitManager.getInstance().getParams(null)
            return mineApi.getEveryDaySign(MD5Coder.encode(params + params.length), body(params))
                .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
        }
}

/**
 * The media type carries charset=utf-8, so the string is encoded as UTF-8 bytes. The function is
 * top-level and internal, so the repositories of this module can share it.
 */
internal fun body(params: String): RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
