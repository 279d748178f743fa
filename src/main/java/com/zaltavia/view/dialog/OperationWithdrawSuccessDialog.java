/*
 * Shows a withdrawn amount on its own layout with default Dialog settings. Nothing is kept in a
 * static field, so the caller has to keep the returned dialog if it wants to dismiss it.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zaltavia.view.R;

/** Cash withdrawn: the amount, and "acquire" to go on. */
public final class OperationWithdrawSuccessDialog {

    private OperationWithdrawSuccessDialog() {
    }

    public static Dialog show(Context context, String money, OnClick onClick) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_operation_withdraw_success);
        ((TextView) dialog.findViewById(R.id.tv_money)).setText(money);
        // The dialog is dismissed before acquire runs. A back press can still cancel the dialog,
        // and then no callback is made.
        dialog.findViewById(R.id.btn_acquire).setOnClickListener(v -> {
            dialog.dismiss();
            onClick.acquire();
        });
        dialog.show();
        return dialog;
    }

    public interface OnClick {
        void acquire();
    }
}
