package app.login.listener;

import app.task.TaskCallbacks;

public final class LoginRestartTask implements Runnable {
    public static final LoginRestartTask INSTANCE = new LoginRestartTask();

    @Override
    public final void run() {
        TaskCallbacks.getInstance().refresh();
    }
}
