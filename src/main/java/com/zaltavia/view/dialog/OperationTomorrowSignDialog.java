/*
 * Builds its own dialog from a separate layout instead of the shared frame. It keeps the dialog in
 * a private static field and also returns it to the caller.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zaltavia.view.R;

/**
 * "Come back tomorrow": the sign-package's tomorrow dialog. "Bigger" (btn_big) asks for a video that
 * makes tomorrow's package bigger; the video's callbacks close the dialog. One dialog at a time.
 */
public final class OperationTomorrowSignDialog {

    private static Dialog dialog;

    private OperationTomorrowSignDialog() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static Dialog show(Context context, OnClick onClick) {
        Dialog d = new Dialog(context);
        d.setContentView(R.layout.dialog_operation_tomorrow_sign);
        // btn_big does not dismiss, unlike the close icon, so the dialog stays up until other code
        // closes it, for example through getDialog.
        d.findViewById(R.id.btn_big).setOnClickListener(v -> onClick.big());
        d.findViewById(R.id.iv_close).setOnClickListener(v -> d.dismiss());
        d.show();
        // The field is set only after show, so while this dialog is being built, getDialog still
        // returns the previous one.
        dialog = d;
        return d;
    }

    public interface OnClick {
        void big();
    }
}
