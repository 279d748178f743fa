/*
 * Both fields are fixed at construction. The public play() binds a LoadingDialogAdCallback to this
 * host, and subclasses can supply any other AdLoader.Callback through the protected overload.
 */
package withdraw.ad;

import android.app.Activity;

import com.zaltavia.view.dialog.LoadingDialog;
import com.zaltavia.view.dialog.OperationWithdrawSuccessDialog;

import app.lorrorix.common.ad.AdLoader;

/**
 * A withdrawal of money that is paid after a reward video: play() shows the loading spinner and
 * the video; once the reward is in, reward() shows the success dialog, whose "acquire" goes home.
 */
public class WithdrawHost {
    public final Activity activity;
    public final String money;

    public WithdrawHost(Activity activity, String money) {
        this.activity = activity;
        this.money = money;
    }

    public void play() {
        play(new LoadingDialogAdCallback(this));
    }

    protected final void play(AdLoader.Callback callback) {
        // The spinner is shown before loading begins, so it covers the whole load.
        LoadingDialog.show(activity);
        // Each play uses a new loader, and its callback is set before load() so the results of
        // that load have a receiver.
        AdLoader loader = new AdLoader(activity);
        loader.setCallback(callback);
        loader.load();
    }

    public void reward() {
        // The amount is passed on as the same string the host was built with, without
        // reformatting.
        OperationWithdrawSuccessDialog.show(activity, money, new WithdrawSuccessClickHandler());
    }
}
