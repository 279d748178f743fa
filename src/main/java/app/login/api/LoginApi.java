package app.login.api;

import com.zaltavia.frame.api.bean.NavigationData;
import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.module_login.data.DeviceBindUserData;
import com.zaltavia.module_login.data.LoginData;
import com.zaltavia.module_login.data.PackagesData;

import i.a.C;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("http://user.api.backend.example/login")
    @NotNull
    C<RespDTO<LoginData>> login(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    @POST("http://user.api.backend.example/appUpdate/V2")
    @NotNull
    C<RespDTO<BusDataDTO<UpdateVersion2Data>>> requestAppUpdate(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);

    @POST("http://user.api.backend.example/getDeviceBindUser")
    @NotNull
    C<RespDTO<DeviceBindUserData>> requestDeviceBindUser(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);

    @POST("http://user.api.backend.example/config/app")
    @NotNull
    C<RespDTO<BusDataDTO<NavigationData>>> requestNavigationConfig(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);

    @POST("http://user.api.backend.example/config/packages")
    @NotNull
    C<RespDTO<PackagesData>> requestPackages(@Header("sign") @NotNull String sign, @Body @NotNull RequestBody requestBody);

    @POST("http://user.api.backend.example/loginByUnionId")
    @NotNull
    C<RespDTO<LoginData>> requestWxLogin(@Header("sign") @Nullable String sign, @Body @Nullable RequestBody requestBody);
}
