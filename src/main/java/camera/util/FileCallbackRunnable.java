/*
 * Runnable that passes a file to the dispatcher listener's onSuccess when run. It does nothing if
 * no listener is set.
 */
package camera.util;

import java.io.File;

/**
 * @ClassName FileCallbackRunnable
 */
public final class FileCallbackRunnable implements Runnable {
    public final File file;
    public final TaskDispatcher owner;

    public FileCallbackRunnable(TaskDispatcher dispatcher, File file) {
        this.owner = dispatcher;
        this.file = file;
    }

    @Override
    public final void run() {
        // The listener is read at run time, not at construction, so a change made in between takes
        // effect.
        final TaskDispatcher.TaskListener taskListener = TaskDispatcher.getListener(owner);
        if (null != taskListener) {
            taskListener.onSuccess(file);
        }
    }
}
