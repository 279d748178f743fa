/*
 * Shared Runnable that, whenever run, asks the TaskCallbacks singleton to refresh.
 */
package app.login.listener;

import app.task.TaskCallbacks;

public final class LoginRefreshTask implements Runnable {
    public static final LoginRefreshTask INSTANCE = new LoginRefreshTask();

    @Override
    public final void run() {
        TaskCallbacks.getInstance().refresh();
    }
}
