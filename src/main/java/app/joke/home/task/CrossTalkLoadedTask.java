/*
 * Runnable whose run makes one static LoadingDialog.cancel call, reaching the dialog through the
 * class rather than through the loader it keeps.
 */
package app.joke.home.task;

import com.zaltavia.view.dialog.LoadingDialog;

/** On the main thread once the jokes are read: the loading dialog goes. */
public final class CrossTalkLoadedTask implements Runnable {
    public final CrossTalkLoader loader;

    public CrossTalkLoadedTask(CrossTalkLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        LoadingDialog.cancel();
    }
}
