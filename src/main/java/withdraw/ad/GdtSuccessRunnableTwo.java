package withdraw.ad;

/** Pays the withdrawal once the reward toast has been seen. */
public final class GdtSuccessRunnableTwo implements Runnable {
    private final LoadingDialogAdCallbackTwo callback;

    public GdtSuccessRunnableTwo(LoadingDialogAdCallbackTwo callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.host.reward();
    }
}
