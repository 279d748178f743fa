/*
 * Writes to logcat under the tag TaskSdk. info passes its message through String.valueOf, so a
 * null message is logged as the text null.
 */
package app.task.core.util;

import android.util.Log;

/** The task calls' log. */
public final class TaskLogger {
    private static final TaskLogger INSTANCE = new TaskLogger();
    private static final String TAG = "TaskSdk";

    public static TaskLogger getInstance() {
        return INSTANCE;
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
