package ggl.fragment.listeners;

import android.widget.FrameLayout;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.view.dialog.AccountDialog3_1;

import l.c.a.d_2;

public class AccountDialogListener implements AccountDialog3_1.AccountDialog3_1Listener {
    public final GglFragment fragment;

    public AccountDialogListener(GglFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showNativeExpress(
            @d_2 FrameLayout multiple10_native_express,
            @d_2 FrameLayout withdraw_native_express,
            @d_2 FrameLayout payment_native_express,
            @d_2 FrameLayout double_native_express
    ) {
        GglFragment.showNativeExpress(this.fragment, multiple10_native_express, withdraw_native_express, payment_native_express, double_native_express);
    }

    @Override
    public void complete() {
        GglFragment.completeAccount(this.fragment);
    }
}
