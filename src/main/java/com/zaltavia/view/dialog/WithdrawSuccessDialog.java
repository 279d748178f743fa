/*
 * Shows the withdrawal outcome and lets the page fill the banner slot. The page supplies both the
 * ad and its response to closing through one listener.
 */
package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavia.view.R;

/**
 * The result of a withdrawal the page reports: type 1 paid at once, any other type under review.
 * A banner ad is put in its banner row; closing tells the page.
 */
public final class WithdrawSuccessDialog {

    private WithdrawSuccessDialog() {
    }

    public static Dialog show(Activity activity, int type, WithdrawSuccessDialogListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_withdraw_success);
        // Back and outside taps cannot cancel the dialog, so btn_dismiss is the user's way out,
        // and that path always reports clickDismiss.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(type == 1 ? "提现成功" : "提现申请已提交");
        dialog.findViewById(R.id.btn_dismiss).setOnClickListener(v -> {
            dialog.dismiss();
            listener.clickDismiss();
        });
        dialog.show();
        // The banner row is passed on only after show, so the listener receives a view in a window
        // that is already showing.
        listener.showNativeExpress((LinearLayout) dialog.findViewById(R.id.ll_banner));
        return dialog;
    }

    public interface WithdrawSuccessDialogListener {
        void showNativeExpress(LinearLayout fl_banner);

        void clickDismiss();
    }
}
