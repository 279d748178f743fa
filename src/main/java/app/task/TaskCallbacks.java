/*
 * Each call builds a parameter map and posts it to one task-server path through DataManager.
 * Reading the answer is left to a loader object given the manager and the callback:
 * TaskResultChecker, AsoTaskInfoLoader or CpaTaskListLoader. postTask supplies its own callback,
 * which opens the task detail in ZbSdkManager on success and otherwise toasts ErrorMessages'
 * result message. No state is kept between calls.
 */
package app.task;

import com.yj.zbsdk.ZbSdkManager;
import com.yj.zbsdk.cpa.CpaTaskInfo;
import com.yj.zbsdk.data.aso_home.AsoTaskInfoImpl;
import app.task.core.util.TaskLogger;
import com.zaltavia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The crowdsourcing task calls: taking a task (with a double card when one waits to be bound), the ASO
 * info of a task and the CPA task list. Answers come through the loaders' callbacks on the main thread.
 */
public class TaskCallbacks {

    public interface AsoTaskCallback {
        void onResult(AsoTaskInfoImpl info);
    }

    public interface CpaTaskListCallback {
        void onResult(ArrayList<CpaTaskInfo> tasks);
    }

    public interface ResultCallback {
        void onResult(Boolean success);
    }

    private static final TaskCallbacks INSTANCE = new TaskCallbacks();

    public static TaskCallbacks getInstance() {
        return INSTANCE;
    }

    /**
     * Takes task taskId of the given type; cardType 3 binds the waiting double card of cardAmount to it.
     * Once the server has it, the task's detail page opens.
     */
    public void postTask(int taskId, int type, int cardType, String cardAmount) {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("type", type);
        // Both card fields go out on every call, whatever cardType is.
        params.put("double_card_type", cardType);
        params.put("double_card_amount", cardAmount);
        DataManager manager = DataManager.getInstance();
        // The lambda is the ResultCallback that TaskResultChecker is given.
        manager.post("task/receive", params, new TaskResultChecker(manager, success -> {
            if (success) {
                ZbSdkManager.getInstance().openTaskDetail(taskId, type);
            } else {
                ToastUtil.showToast(ErrorMessages.getResultErrorMessage());
            }
        }));
    }

    public void loadAsoTaskInfo(int taskId, AsoTaskCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", taskId);
        DataManager manager = DataManager.getInstance();
        manager.post("task/aso_info", params, new AsoTaskInfoLoader(manager, callback));
    }

    public void loadCpaTaskList(CpaTaskListCallback callback) {
        DataManager manager = DataManager.getInstance();
        // No parameters are posted, and each call hands the loader a fresh empty list, so lists
        // from earlier calls are never shared.
        manager.post("task/cpa_list", new HashMap<>(), new CpaTaskListLoader(manager, new ArrayList<>(), callback));
    }

    /**
     * After a sign-in. Every request reads the signed-in user's token when it is sent, and nothing of the
     * previous user is kept here, so there is nothing to reload.
     */
    public void refresh() {
        // Only logs, so after a sign-in nothing is cleared or reloaded.
        TaskLogger.getInstance().info("signed in: task requests go out as the new user");
    }
}
