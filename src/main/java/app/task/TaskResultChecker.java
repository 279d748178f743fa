/*
 * Reduces a request's HTTP reply to one Boolean for the callback: true only when the transport
 * succeeded and the body parses into a TaskResponseResult whose success flag is set, false
 * otherwise. The callback may be null, in which case failures are only logged.
 */
package app.task;

import app.task.core.http.callback.TaskRequest;
import app.task.core.http.callback.TaskResponse;
import app.task.core.util.JsonParser;
import app.task.core.util.TaskLogger;

import com.yj.zbsdk.data.TaskResponseResult;

/**
 * 描述:检测请求结果是否成功的回调类
 */
public class TaskResultChecker extends TaskRequest<String> {
    public final DataManager dataManager;
    public final TaskCallbacks.ResultCallback callback;

    public TaskResultChecker(DataManager manager, TaskCallbacks.ResultCallback callback) {
        this.dataManager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(TaskResponse<String, String> taskResponse) {
        // Starts false so transport failure, a null parse result, an unsuccessful flag and a
        // thrown exception all report false.
        Boolean result = false;
        if (!taskResponse.isSuccessful()) {
            TaskLogger.getInstance().error("失败1:" + ErrorMessages.getResultErrorMessage());
        } else {
            try {
                TaskResponseResult msg = JsonParser.parse(taskResponse.getBody(), TaskResponseResult.class);
                if (msg != null && msg.isSuccess()) {
                    result = true;
                }
            } catch (Exception e) {
                TaskLogger.getInstance().error("失败2:" + ErrorMessages.getResultErrorMessage());
            }
        }
        // A null callback is allowed; the request then runs with only its failures logged.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onFailure(Exception e) {
        TaskLogger.getInstance().error("失败3:" + ErrorMessages.getResultErrorMessage());
        if (callback != null) {
            callback.onResult(false);
        }
    }

}
