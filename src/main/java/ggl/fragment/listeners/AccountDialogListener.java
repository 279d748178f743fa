/*
 * Forwards the account dialog's callbacks to static methods on GglFragment, passing the fragment
 * it was built with: the four ad frames go to showNativeExpress and completion goes to
 * completeAccount.
 */
package ggl.fragment.listeners;

import android.widget.FrameLayout;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.view.dialog.AccountDialog3_1;

import org.jetbrains.annotations.NotNull;

public class AccountDialogListener implements AccountDialog3_1.AccountDialog3_1Listener {
    /**
     * Fragment that every callback acts on, fixed for the listener's lifetime.
     */
    public final GglFragment fragment;

    public AccountDialogListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showNativeExpress(
            @NotNull FrameLayout fl_layout,
            @NotNull FrameLayout fl_container,
            @NotNull FrameLayout fl_layout_csj,
            @NotNull FrameLayout fl_container_csj
    ) {
        GglFragment.showNativeExpress(this.fragment, fl_layout, fl_container, fl_layout_csj, fl_container_csj);
    }

    @Override
    public void complete() {
        GglFragment.completeAccount(this.fragment);
    }
}
