/*
 * Runnable that calls onFailure on the dispatcher's listener when run. It does nothing if no
 * listener is set.
 */
package camera.util;

/**
 * @ClassName VoidCallbackRunnable
 */
public final class VoidCallbackRunnable implements Runnable {

    public final TaskDispatcher owner;

    public VoidCallbackRunnable(TaskDispatcher dispatcher){
        this.owner = dispatcher;
    }
    @Override
    public final void run() {
        // The listener is read at run time, not when the runnable is created.
        final TaskDispatcher.TaskListener taskListener = TaskDispatcher.getListener(owner);
        if (null != taskListener) {
            taskListener.onFailure();
        }
    }
}
