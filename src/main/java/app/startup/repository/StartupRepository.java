/*
 * Builds and sends the startup requests. Each call method asks RetrofitManager for a JSON
 * parameter string, wraps it as a request body of the JSON media type, signs it with an MD5 hash,
 * and passes both to AppApiService. The returned Observable is composed with RxAdapter's scheduler
 * and exception transformers, so subscribers get it already configured, and nothing is sent until
 * someone subscribes. The first-launch flag is read once from the first_pref preferences when the
 * repository is built.
 */
package app.startup.repository;

import android.app.Application;

import com.zaltavia.core.main.data.LoginData;
import com.zaltavia.core.main.data.NavigationData;
import com.zaltavia.core.main.data.VisiteLoginReq;
import com.zaltavia.core.main.data.WechatSecretData;
import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.bean.DeviceIdDada;
import com.zaltavia.frame.api.bean.UpdateVersion2Data;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.http.RxAdapter;
import com.zaltavia.utils.coder.MD5Coder;
import com.zaltavia.utils.sp.SPUtils;

import app.base.viewmodel.BaseApiRepository;
import app.network.api.AppApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StartupRepository extends BaseApiRepository {

    /**
     * Created once per repository from the shared RetrofitManager; every request method goes
     * through it.
     */
    public AppApiService apiService;
    /**
     * Snapshot of isFirstIn taken in the constructor, false when the key is absent; markFirstIn
     * writes the preference but leaves this field unchanged, so isFirstIn reports the launch-time
     * value until a new repository is built.
     */
    public boolean firstIn;

    public StartupRepository(Application application) {
        super(application);
        apiService = RetrofitManager.getInstance().create(AppApiService.class);
        firstIn = SPUtils.getInstance("first_pref").get("isFirstIn", false);
    }

    /**
     * 获取页面配置json
     */
    public Observable<RespDTO<BusDataDTO<NavigationData>>> fetchNavigationConfig() {
        String paramsJson = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), paramsJson);
        // The signed string is the JSON followed by its length in decimal: for the two-character
        // JSON {} the hash input is {}2. Body and sign both come from the one paramsJson, so
        // changing either step alone makes them describe different text.
        String sign = MD5Coder.encode(paramsJson + paramsJson.length());
        return apiService.fetchConfig(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<WechatSecretData>> fetchWechatSecret() {
        String paramsJson = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), paramsJson);
        String sign = MD5Coder.encode(paramsJson + paramsJson.length());
        return apiService.fetchWechatAppId(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public boolean isFirstIn() {
        return firstIn;
    }

    public void markFirstIn() {
        SPUtils.getInstance("first_pref").put("isFirstIn", true);
    }

    public Observable<RespDTO<BusDataDTO<UpdateVersion2Data>>> fetchAppUpdate() {
        String paramsJson = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), paramsJson);
        String sign = MD5Coder.encode(paramsJson + paramsJson.length());
        return apiService.fetchAppUpdate(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<BusDataDTO<Object>>> uploadAppUpdate() {
        String paramsJson = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), paramsJson);
        String sign = MD5Coder.encode(paramsJson + paramsJson.length());
        return apiService.uploadAppUpdate(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<BusDataDTO<LoginData>>> loginVisitor(DeviceIdDada deviceIdDada) {
        // Only this request sends parameters, wrapping the device id in VisiteLoginReq; the others
        // pass null to getParams.
        String paramsJson = RetrofitManager.getInstance().getParams(new VisiteLoginReq(deviceIdDada));
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), paramsJson);
        String sign = MD5Coder.encode(paramsJson + paramsJson.length());
        return apiService.visitorLogin(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
