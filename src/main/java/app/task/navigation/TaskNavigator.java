/*
 * A stateless singleton that turns page requests into calls on the crowdsourcing SDK's manager.
 * jumpTask converts the string id to an int first and opens nothing when that fails.
 */
package app.task.navigation;

import android.content.Context;

import com.yj.zbsdk.ZbSdkManager;

/** Opens the crowdsourcing (ZB) SDK's pages: a task's detail, and the member's bill. */
public final class TaskNavigator {
    private static final TaskNavigator INSTANCE = new TaskNavigator();

    public static TaskNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * The detail of a task (type 0) or of the user's own taken task (type 1). The last two arguments
     * are what the pages pass for the SDK's entry; the SDK's detail page takes the id and type only.
     */
    public void jumpTask(String taskId, int type, int from, String extra) {
        int id;
        try {
            id = Integer.parseInt(taskId);
        } catch (NumberFormatException e) {
            // A non-numeric id such as "12a", a blank one or null makes parseInt throw, and the
            // jump is dropped without notice.
            return;
        }
        ZbSdkManager.getInstance().openTaskDetail(id, type);
    }

    public void jumpBillMember(Context context) {
        ZbSdkManager.getInstance().openBillMember(context);
    }
}
