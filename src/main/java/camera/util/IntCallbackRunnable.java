/*
 * Runnable that passes an int to the dispatcher listener's onProgress when run. It does nothing if
 * no listener is set.
 */
package camera.util;

/**
 * @ClassName IntCallbackRunnable
 */
public final class IntCallbackRunnable implements Runnable {

    public final int value;
    public final TaskDispatcher owner;

    public IntCallbackRunnable(TaskDispatcher dispatcher, int value) {
        this.owner = dispatcher;
        this.value = value;
    }

    @Override
    public final void run() {
        // The listener is read at run time, so a change made after construction takes effect.
        final TaskDispatcher.TaskListener taskListener = TaskDispatcher.getListener(owner);
        if (null != taskListener) {
            taskListener.onProgress(value);
        }
    }
}
