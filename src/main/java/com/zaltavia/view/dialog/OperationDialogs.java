/*
 * Builds every amount prompt of the Operation family from one layout and one style. Each caller
 * passes its fixed texts and a callback, then gets back the dialog already shown and usually keeps
 * it in its own static field.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltavia.view.R;

/** The Operation dialogs' common frame: a title, an amount, a line below, a button and a close icon. */
final class OperationDialogs {

    private OperationDialogs() {
    }

    /** Shows the frame; the button dismisses it and then runs onOk. Back and outside taps do not close it. */
    static Dialog show(Context context, String title, String amount, String desc, String ok, Runnable onOk) {
        Dialog dialog = new Dialog(context, R.style.AccountDialogStyle);
        dialog.setContentView(R.layout.dialog_operation_award);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_amount)).setText(amount);
        ((TextView) dialog.findViewById(R.id.tv_desc)).setText(desc);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setText(ok);
        // The dialog is dismissed first, so a dialog that onOk opens does not end up with this
        // frame still under it.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            onOk.run();
        });
        View ivClose = dialog.findViewById(R.id.iv_close);
        // The close icon only dismisses and never runs onOk, so the caller hears nothing when the
        // frame is closed this way.
        ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
