package ggl.fragment.listeners;

import android.content.Context;
import android.widget.FrameLayout;

import com.zaltavia.module_ggl.fragment.GglFragment;
import com.zaltavia.view.dialog.DoubleAccountNewDialog;
import com.zaltavia.view.dialog.LoadingDialog;

import org.jetbrains.annotations.NotNull;

public class DoubleAccountListener implements DoubleAccountNewDialog.DoubleAccountNewDialogListener {
    public final GglFragment fragment;
    public final Context context;
    public final int index;

    public DoubleAccountListener(GglFragment fragment, Context context, int index) {
        this.fragment = fragment;
        this.context = context;
        this.index = index;
    }

    @Override
    public void showNativeExpress(
            @NotNull FrameLayout withdraw_native_express,
            @NotNull FrameLayout payment_native_express,
            @NotNull FrameLayout double_native_express,
            @NotNull FrameLayout account_native_express

    ) {
        GglFragment.showNativeExpress(this.fragment, withdraw_native_express, payment_native_express, double_native_express, account_native_express);
    }

    @Override
    public void clickErrorRate() {
        int result = (int) (Math.random() * 10.0) + 1;
        if (result <= 5) {
            GglFragment.setDouble(this.fragment, true);
            LoadingDialog.show(context);
            GglFragment.loadRewardVideo(this.fragment, index);
        } else {
            GglFragment.loadFullScreenVideo(this.fragment, index);
        }
    }

    @Override
    public void clickAcquire() {
        GglFragment.setDouble(this.fragment, false);
        GglFragment.getViewModel(this.fragment).gameOver(1);
    }

    @Override
    public void clickDouble() {
        GglFragment.setDouble(this.fragment, true);
        LoadingDialog.show(context);
        GglFragment.loadRewardVideo(this.fragment, index);
    }
}
