/*
 * When run, this calls reward() on the host that its callback holds, which shows that host's
 * success dialog.
 */
package withdraw.ad;

/** Pays the withdrawal once the reward toast has been seen. */
public final class RewardVerifyRunnable implements Runnable {
    private final LoadingDialogAdCallback callback;

    public RewardVerifyRunnable(LoadingDialogAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The host is read from the callback at run time, not copied at construction, at whatever
        // point the runnable is executed.
        callback.host.reward();
    }
}
