/*
 * Stateless click handler, shared through INSTANCE, that opens the withdraw activity route.
 */
package turntable.ui;

import android.view.View;

import app.common.router.RouterHelper;

public final class WithdrawClickListener implements View.OnClickListener {
    public static final WithdrawClickListener INSTANCE = new WithdrawClickListener();

    private WithdrawClickListener() {}

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored, so every click navigates to the same path.
        RouterHelper.navigate("/moduleWithdraw/WithdrawActivity");
    }
}
