/*
 * Handles the HTTP reply for an ASO task-info request and passes the callback either an
 * AsoTaskInfoImpl built from the body's "data" object, or null. The body is parsed twice: first
 * into TaskResponseResult to read the success flag and message, then as a raw JSONObject to pull
 * out "data".
 */
package app.task;

import app.task.core.http.callback.TaskRequest;
import app.task.core.http.callback.TaskResponse;
import app.task.core.util.JsonParser;
import app.task.core.util.TaskLogger;

import com.yj.zbsdk.data.TaskResponseResult;
import com.yj.zbsdk.data.aso_home.AsoTaskInfoImpl;

import org.json.JSONObject;

/**
 * 描述:异步载入ASO任务信息的请求回调类
 */
public class AsoTaskInfoLoader extends TaskRequest<String> {
    public final DataManager dataManager;
    public final TaskCallbacks.AsoTaskCallback callback;

    public AsoTaskInfoLoader(DataManager manager, TaskCallbacks.AsoTaskCallback callback) {
        this.dataManager = manager;
        this.callback = callback;
    }


    @Override
    public void onResponse(TaskResponse<String, String> response) {
        if (!response.isSuccessful()) {
            // A transport-level failure still notifies the caller, with null in place of task
            // info.
            callback.onResult(null);
            TaskLogger.getInstance().error("失败1:" + ErrorMessages.getRequestErrorMessage());
        } else {
            try {
                TaskResponseResult msg = JsonParser.parse(response.getBody(), TaskResponseResult.class);
                if (msg != null && msg.isSuccess()) {
                    JSONObject object = new JSONObject(response.getBody());
                    // optJSONObject yields null when "data" is absent or not an object, and that
                    // null goes to the constructor as is.
                    callback.onResult(new AsoTaskInfoImpl(object.optJSONObject("data")));
                } else {
                    callback.onResult(null);
                    // A null parse result logs the generic parse message; otherwise the server's
                    // own message is logged, at info level rather than error.
                    TaskLogger.getInstance().info(msg == null ? ErrorMessages.getParseErrorMessage() : msg.getMsg());
                }
            } catch (Exception e) {
                // Any exception while parsing or building the task info ends here, so the caller
                // gets null instead of an unhandled exception.
                callback.onResult(null);
                TaskLogger.getInstance().error("失败2:" + ErrorMessages.getParseErrorMessage());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        TaskLogger.getInstance().error("失败3:" + ErrorMessages.getParseErrorMessage());
        callback.onResult(null);
    }
}
