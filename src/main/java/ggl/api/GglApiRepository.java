/*
 * Builds signed JSON requests for the game-over and game-value calls and returns them as
 * Observables from one shared Retrofit service. Each method serializes its payload with
 * RetrofitManager.getParams, wraps it as a JSON RequestBody, signs it, and applies the scheduler
 * transformer followed by the exception transformer.
 */
package ggl.api;

import android.app.Application;

import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.http.RxAdapter;
import com.zaltavia.module_ggl.data.GameOverResult;
import com.zaltavia.module_ggl.data.GameValueResult;
import com.zaltavia.module_ggl.req.GameOverReq;
import com.zaltavia.utils.coder.MD5Coder;

import app.base.viewmodel.BaseApiRepository;
import app.core.ggl.service.GglService;
import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GglApiRepository extends BaseApiRepository {

    /**
     * Retrofit proxy created once in the constructor; both request methods go through it.
     */
    public GglService service;

    public GglApiRepository(Application app) {
        super(app);
        service = RetrofitManager.getInstance().create(GglService.class);
    }

    public Observable<RespDTO<GameOverResult>> submitGameOver(GameOverReq data) {
        String params = RetrofitManager.getInstance().getParams(data);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        // The signature is the MD5 of the serialized params followed by their character count, so
        // params "{}" are signed as the MD5 of "{}2"; the unsuffixed string is what goes in the
        // body.
        String sign = MD5Coder.encode(params + params.length());
        return service.gameOver(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<GameValueResult>> fetchGameValue() {
        // No request object is passed; the body and signature are built the same way from whatever
        // getParams returns for null.
        String params = RetrofitManager.getInstance().getParams(null);
        RequestBody body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
        String sign = MD5Coder.encode(params + params.length());
        return service.gameValue(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
