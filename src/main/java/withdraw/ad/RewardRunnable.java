/*
 * When run, this calls reward() on the host that its callback holds, which shows that host's
 * success dialog.
 */
package withdraw.ad;

/** Pays the withdrawal once the reward toast has been seen. */
public final class RewardRunnable implements Runnable {
    private final LoadingDialogAdCallback callback;

    public RewardRunnable(LoadingDialogAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The host is read from the callback at run time, not copied at construction.
        callback.host.reward();
    }
}
