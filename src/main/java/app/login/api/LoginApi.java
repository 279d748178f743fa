/*
 * Retrofit service for the login module: account login, login by union id, app update check,
 * device-bound user lookup, navigation config and packages. Every call is a POST to an absolute
 * URL with a sign header and a request body. Each returns an RxJava Observable of a RespDTO, which
 * for some calls wraps a BusDataDTO.
 */
package app.login.api;

import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.core.main.data.NavigationData;
import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_login.data.DeviceBindUserData;
import com.zaltavia.module_login.data.PackagesData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("http://user.api.backend.example/login")
    @NotNull
    Observable<RespDTO<BusDataDTO<LoginData>>> login(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    @POST("http://user.api.backend.example/appUpdate/V2")
    @NotNull
    Observable<RespDTO<BusDataDTO<UpdateVersion2Data>>> requestAppUpdate(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);

    @POST("http://user.api.backend.example/getDeviceBindUser")
    @NotNull
    Observable<RespDTO<DeviceBindUserData>> requestDeviceBindUser(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);

    @POST("http://user.api.backend.example/config/app")
    @NotNull
    Observable<RespDTO<BusDataDTO<NavigationData>>> requestNavigationConfig(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);

    @POST("http://user.api.backend.example/config/packages")
    @NotNull
    Observable<RespDTO<PackagesData>> requestPackages(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    /**
     * Answers with the same wrapped LoginData type as login.
     */
    @POST("http://user.api.backend.example/loginByUnionId")
    @NotNull
    Observable<RespDTO<BusDataDTO<LoginData>>> requestWxLogin(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);
}
