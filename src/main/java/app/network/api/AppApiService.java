/*
 * Retrofit declarations for the startup calls. Each method returns a cold RxJava Observable, and
 * every POST sends a prebuilt JSON body with its signature in the sign header; the absolute URLs
 * override any base URL.
 */
package app.network.api;

import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.core.main.data.NavigationData;
import com.zaltavia.core.main.data.WechatSecretData;
import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

public interface AppApiService {

    @POST("http://user.api.backend.example/config/app")
    Observable<RespDTO<BusDataDTO<NavigationData>>> fetchConfig(
            @Header("sign") String sign,
            @Body RequestBody body
    );

    @POST("http://user.api.backend.example/appUpdate/V2")
    Observable<RespDTO<BusDataDTO<UpdateVersion2Data>>> fetchAppUpdate(
            @Header("sign") String sign,
            @Body RequestBody body
    );

    @POST("http://user.api.backend.example/appUpdate/V2/upload")
    Observable<RespDTO<BusDataDTO<Object>>> uploadAppUpdate(
            @Header("sign") String sign,
            @Body RequestBody body
    );

    /**
     * The only GET and the only call without a sign header: it passes blackBox as a query
     * parameter and yields an untyped Object instead of a RespDTO.
     */
    @GET("http://203.0.113.10:8080/no/fraudApiInvoker/checkFraud")
    Observable<Object> checkFraud(
            @Query("blackBox") String blackBox
    );

    /**
     * Unlike the other calls, the payload is not wrapped in BusDataDTO.
     */
    @POST("http://user.api.backend.example/wechatAppId")
    Observable<RespDTO<WechatSecretData>> fetchWechatAppId(
            @Header("sign") String sign,
            @Body RequestBody body
    );

    @POST("http://user.api.backend.example/login")
    Observable<RespDTO<BusDataDTO<LoginData>>> visitorLogin(
            @Header("sign") String sign,
            @Body RequestBody body
    );
}
