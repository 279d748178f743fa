/*
 * Repository that turns each login-screen request into a signed JSON POST.
 * RetrofitManager.getParams serializes the request, or null when a call has none. sign hashes that
 * string for the sign header, and body wraps the same string. Every Observable is then composed
 * with RxAdapter's scheduler and exception transformers. The LoginApi proxy is created once in the
 * constructor and shared by all calls.
 */
package app.login.config.mvvm.model;

import android.app.Application;

import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.core.main.data.NavigationData;
import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.frame.api.dto.BindWechatCodeReq;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.DeviceBindUserReq;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.http.RxAdapter;
import com.zaltavia.module_login.data.DeviceBindUserData;
import com.zaltavia.module_login.data.PackagesData;
import com.zaltavia.module_login.req.LoginReq;
import com.zaltavia.utils.coder.MD5Coder;

import app.login.api.LoginApi;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The login screen's calls (LoginApi), signed like every call: MD5(params + params.length). */
public class LoginRepository {

    private final LoginApi api;

    public LoginRepository(Application application) {
        api = RetrofitManager.getInstance().create(LoginApi.class);
    }

    public Observable<RespDTO<BusDataDTO<LoginData>>> login(LoginReq req) {
        // One params string feeds both the sign header and the body, so the signature covers
        // exactly what is sent.
        String params = RetrofitManager.getInstance().getParams(req);
        // schedulersTransformer is composed before exceptionTransformer, and every method keeps
        // this same order.
        return api.login(sign(params), body(params)).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<BusDataDTO<NavigationData>>> getNavigation() {
        // getParams is given null because this call has no request object; its result is signed
        // and sent like the others.
        String params = RetrofitManager.getInstance().getParams(null);
        return api.requestNavigationConfig(sign(params), body(params)).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<PackagesData>> getPackages() {
        String params = RetrofitManager.getInstance().getParams(null);
        return api.requestPackages(sign(params), body(params)).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<BusDataDTO<UpdateVersion2Data>>> getUpdateVersion() {
        String params = RetrofitManager.getInstance().getParams(null);
        return api.requestAppUpdate(sign(params), body(params)).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<BusDataDTO<LoginData>>> bindWechat(BindWechatCodeReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        return api.requestWxLogin(sign(params), body(params)).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<DeviceBindUserData>> deviceBindUser(DeviceBindUserReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        return api.requestDeviceBindUser(sign(params), body(params)).compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * The length is appended as decimal text before hashing: params "{}" (length 2) is hashed as
     * "{}2".
     */
    private static String sign(String params) {
        return MD5Coder.encode(params + params.length());
    }

    /**
     * The body's media type is RetrofitManager.JsonMediaType, and its content is the params string
     * unchanged.
     */
    private static RequestBody body(String params) {
        return RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
    }
}
