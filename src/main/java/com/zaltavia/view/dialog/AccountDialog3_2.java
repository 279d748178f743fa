/*
 * Shows a Dialog from a layout with "+" and the coin text. It hands the four ad frames to the
 * listener after showing, and calls complete when OK is pressed.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltavia.view.R;

/**
 * Coins credited: "+coin", with the native ad slots (GDT frame and container, CSJ frame and container)
 * handed to the caller to fill. type 1 is coins from a video; "OK" closes and completes.
 */
public final class AccountDialog3_2 {

    private AccountDialog3_2() {
    }

    public static Dialog show(Context context, int type, String coin, AccountDialog3_2Listener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_account3_2);
        ((TextView) dialog.findViewById(R.id.tv_coin)).setText("+" + coin);
        // complete is tied to this button only, so a back press or an outside tap closes the
        // dialog without calling complete.
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dialog.dismiss();
            listener.complete();
        });
        dialog.show();
        // The frames are passed in the order the listener's parameters name them.
        listener.showNativeExpress((FrameLayout) dialog.findViewById(R.id.fl_layout), (FrameLayout) dialog.findViewById(R.id.fl_container),
                (FrameLayout) dialog.findViewById(R.id.fl_layout_csj), (FrameLayout) dialog.findViewById(R.id.fl_container_csj));
        return dialog;
    }

    public interface AccountDialog3_2Listener {
        void showNativeExpress(FrameLayout fl_layout, FrameLayout fl_container, FrameLayout fl_layout_csj, FrameLayout fl_container_csj);

        void complete();
    }
}
