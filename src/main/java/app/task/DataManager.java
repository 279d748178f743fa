/*
 * Sends task-server requests through RetrofitManagerZb. post() turns the parameters into JSON,
 * puts a signature in the sign header, and enqueues the call on that Retrofit's OkHttp call
 * factory so it runs off the main thread. Both outcomes are passed back through a main-looper
 * Handler, so TaskRequest code may touch views. One shared instance serves all callers.
 */
package app.task;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.task.core.http.callback.TaskRequest;
import app.task.core.http.callback.TaskResponse;

import com.zaltavia.frame.api.RetrofitManagerZb;
import com.zaltavia.utils.DeviceIdUtils;
import com.zaltavia.utils.GsonUtil;
import com.zaltavia.utils.coder.MD5Coder;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The task server's client: posts the signed user parameters to a path of the crowdsourcing host and
 * hands the answer to a TaskRequest on the main thread. Also describes the device for task requests.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** The device description that task and login requests post. */
    public String getPostDeviceInfo() {
        return com.zaltavia.utils.DeviceUtils.getDeviceInfo(null);
    }

    /** The device as the task server reads it: brand, model, system version and device id, as JSON. */
    public String getSystemInfo() {
        // The JSON is built by pasting the Build fields and the device id into a fixed template.
        return "{\"brand\":\"" + Build.BRAND + "\",\"model\":\"" + Build.MODEL + "\",\"os_version\":\""
                + Build.VERSION.RELEASE + "\",\"device_id\":\"" + DeviceIdUtils.getDeviceId() + "\"}";
    }

    /**
     * This is package-private, so within the shown code only TaskCallbacks calls it.
     */
    void post(String path, Map<String, Object> params, TaskRequest<String> request) {
        RetrofitManagerZb zb = RetrofitManagerZb.getInstance();
        String json = zb.getParamsZb(params);
        // The path is resolved against Retrofit's base URL, so a relative path such as
        // task/receive lands under it. The sign header is the MD5 of the JSON followed by its
        // length, and 7-character {"a":1} is hashed as {"a":1}7.
        Request call = new Request.Builder()
                .url(zb.getmRetrofit().baseUrl().resolve(path))
                .header("sign", MD5Coder.encode(json + json.length()))
                .post(RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), json))
                .build();
        zb.getmRetrofit().callFactory().newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Only transport failures land here. Non-2xx answers still reach onResponse, with
                // isSuccessful false.
                main.post(() -> request.onFailure(e));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // The body is read fully on OkHttp's thread before posting, because reading blocks
                // and a body can be read only once.
                TaskResponse<String, String> answer = new TaskResponse<>(response.isSuccessful(), response.body().string());
                main.post(() -> request.onResponse(answer));
            }
        });
    }
}
