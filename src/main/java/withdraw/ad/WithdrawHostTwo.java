package withdraw.ad;

import android.app.Activity;

/** The same withdrawal for the screens that use LoadingDialogAdCallbackTwo. */
public class WithdrawHostTwo extends WithdrawHost {

    public WithdrawHostTwo(Activity activity, String money) {
        super(activity, money);
    }

    @Override
    public void play() {
        play(new LoadingDialogAdCallbackTwo(this));
    }
}
