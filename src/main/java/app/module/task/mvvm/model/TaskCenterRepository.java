/*
 * Builds the task centre's requests. Each public method turns its request object, or null when
 * there is none, into a params string through RetrofitManager. It posts that string as a JSON body
 * with a signature header computed from the same string. It then applies the shared scheduler and
 * exception transformers and returns the Observable for the caller to subscribe to. The default
 * centre calls the same endpoint as the typed one and differs only in sending no request object.
 */
package app.module.task.mvvm.model;

import android.app.Application;

import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.bean.TaskCenter3InfoData;
import com.zaltavia.frame.api.bean.TaskCenter4InfoData;
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData;
import com.zaltavia.frame.api.dto.BoxReq;
import com.zaltavia.frame.api.dto.BusDataDTO;
import com.zaltavia.frame.api.dto.RespDTO;
import com.zaltavia.frame.api.http.RxAdapter;
import com.zaltavia.utils.coder.MD5Coder;

import app.base.viewmodel.BaseApiRepository;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The task centre's requests: the centre by type or by default, and the third and fourth centres. */
public class TaskCenterRepository extends BaseApiRepository {

    public TaskCenterRepository(Application application) {
        super(application);
    }

    public Observable<RespDTO<TaskCenterInfoNewData>> getTaskCenterInfo(BoxReq req) {
        String params = RetrofitManager.getInstance().getParams(req);
        // Signature and body must be derived from the same params string, because the signature
        // covers exactly the text that is sent.
        return service.getTaskCenterNewInfo(sign(params), body(params))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<TaskCenterInfoNewData>> getDefaultTaskCenterInfo() {
        String params = RetrofitManager.getInstance().getParams(null);
        return service.getTaskCenterNewInfo(sign(params), body(params))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<BusDataDTO<TaskCenter3InfoData>>> getTask3Info() {
        String params = RetrofitManager.getInstance().getParams(null);
        return service.getTaskCenter3Info(sign(params), body(params))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<RespDTO<BusDataDTO<TaskCenter4InfoData>>> getTask4Info() {
        String params = RetrofitManager.getInstance().getParams(null);
        return service.getTaskCenter4Info(sign(params), body(params))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * The body carries the params text unchanged, under the JSON media type that RetrofitManager
     * defines.
     */
    private static RequestBody body(String params) {
        return RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params);
    }

    /**
     * The signature is the MD5 of the params followed by their length in characters. For a
     * 12-character params string, the hashed input is that string with "12" appended. Any change
     * to params after signing, even whitespace, makes the two disagree.
     */
    private static String sign(String params) {
        return MD5Coder.encode(params + params.length());
    }
}
