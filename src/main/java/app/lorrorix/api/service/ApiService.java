package app.lorrorix.api.service;

import com.zaltavia.frame.api.bean.CurBindInfoRsp;
import com.zaltavia.frame.api.dto.RespDTO;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The lorrorix home's own calls. */
public interface ApiService {

    /** The accounts a WeChat openid is bound to already (none: it is free to bind). */
    @POST("http://user.api.app-backend.example/getCurBindInfo")
    Observable<RespDTO<CurBindInfoRsp>> getCurBindInfo(@Header("sign") String signature, @Body RequestBody body);
}
