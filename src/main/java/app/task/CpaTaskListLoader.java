/*
 * Handles the HTTP reply for a CPA task-list request by appending parsed entries to the
 * caller-supplied tasks list, pruning some of them, and then handing that same list to the
 * callback. The list is shared with the caller and never replaced, so entries already in it are
 * kept and also go through the pruning pass. Transport failure, parse error and an unsuccessful
 * server flag each still end in callback.onResult(tasks).
 */
package app.task;

import app.task.core.http.callback.TaskRequest;
import app.task.core.http.callback.TaskResponse;
import app.task.core.util.JsonParser;
import app.task.core.util.PackageFilter;
import app.task.core.util.TaskLogger;
import app.task.model.CpaTaskInfoImpl;

import com.yj.zbsdk.cpa.CpaTaskInfo;
import com.yj.zbsdk.data.TaskResponseResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:异步载入CPA任务列表的请求回调类
 */
public class CpaTaskListLoader extends TaskRequest<String> {
    public final DataManager dataManager;
    /**
     * Supplied by the caller; onResponse adds to and removes from it in place.
     */
    public final ArrayList<CpaTaskInfo> tasks;
    public final TaskCallbacks.CpaTaskListCallback callback;

    public CpaTaskListLoader(DataManager manager, ArrayList<CpaTaskInfo> list, TaskCallbacks.CpaTaskListCallback callback) {
        dataManager = manager;
        tasks = list;
        this.callback = callback;
    }

    /**
     * 描述：从服务器端获取列表数据回来后，在tasks集合中保存信息，并移除包名被PackageFilter匹配且未在进行中的任务
     *
     * @param response 从服务端返回回来的请求实体
     */
    @Override
    public void onResponse(TaskResponse<String, String> response) {
        if (!response.isSuccessful()) {
            TaskLogger.getInstance().error("失败1:" + ErrorMessages.getTaskListErrorMessage());
            callback.onResult(tasks);
        } else {
            try {
                TaskResponseResult msg = JsonParser.parse(response.getBody(), TaskResponseResult.class);
                if (null != msg && msg.isSuccess()) {
                    JSONObject object = new JSONObject(response.getBody());
                    // A missing or non-array "BusParam" gives null, which the loop condition
                    // treats as zero entries.
                    JSONArray list = object.optJSONArray("BusParam");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        // 对返回回来的数据进行解析
                        JSONObject data = list.optJSONObject(i);
                        // A non-object element makes optJSONObject return null, and that null is
                        // passed to the constructor.
                        tasks.add(new CpaTaskInfoImpl(data));
                    }
                    // i is decremented after each removal so the element shifted into slot i is
                    // checked too; with A,B,C where A and B match, removing A at i=0 moves B to 0,
                    // i goes to -1 then back to 0, and B is checked and removed.
                    for (int i = 0; i < tasks.size(); i++) {
                        // Only entries whose package name matches the filter and that are not
                        // underway are dropped; underway entries stay even when filtered.
                        if (PackageFilter.isFiltered(tasks.get(i).getPackageName()) && !tasks.get(i).isUnderway()) {
                            tasks.remove(i);
                            i--;
                        }
                    }
                } else {
                    TaskLogger.getInstance().error("失败 : " + ErrorMessages.getTaskListErrorMessage());
                }
            } catch (JSONException e) {
                //解析错误也要执行回调
                TaskLogger.getInstance().error("失败2:" + ErrorMessages.getTaskListErrorMessage());
            } finally {
                // Runs after success, after a false success flag and after a JSONException, so the
                // callback gets whatever was added before a failure; any other exception still
                // propagates after this call.
                callback.onResult(tasks);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        //失败也要执行回调
        TaskLogger.getInstance().error("失败3:" + ErrorMessages.getTaskListErrorMessage());
        callback.onResult(tasks);
    }
}
