package withdraw.ad;

/** Pays the withdrawal once the reward toast has been seen. */
public final class RewardVerifyRunnableTwo implements Runnable {
    private final LoadingDialogAdCallbackTwo callback;

    public RewardVerifyRunnableTwo(LoadingDialogAdCallbackTwo callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.host.reward();
    }
}
