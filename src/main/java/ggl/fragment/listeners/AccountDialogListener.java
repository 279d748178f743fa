package ggl.fragment.listeners;

import android.widget.FrameLayout;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.view.dialog.AccountDialog3_1;

import org.jetbrains.annotations.NotNull;

public class AccountDialogListener implements AccountDialog3_1.AccountDialog3_1Listener {
    public final GglFragment fragment;

    public AccountDialogListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showNativeExpress(
            @NotNull FrameLayout multiple10_native_express,
            @NotNull FrameLayout withdraw_native_express,
            @NotNull FrameLayout payment_native_express,
            @NotNull FrameLayout double_native_express
    ) {
        GglFragment.showNativeExpress(this.fragment, multiple10_native_express, withdraw_native_express, payment_native_express, double_native_express);
    }

    @Override
    public void complete() {
        GglFragment.completeAccount(this.fragment);
    }
}
