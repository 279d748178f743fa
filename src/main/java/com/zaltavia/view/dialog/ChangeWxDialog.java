/*
 * Shows a two-button Dialog. Confirm dismisses it and then calls onClick.confirm; cancel only
 * dismisses.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zaltavia.view.R;

/** "This WeChat is bound to another account": confirm (btn_confirm) switches, cancel closes. */
public final class ChangeWxDialog {

    private ChangeWxDialog() {
    }

    public static Dialog show(Context context, OnClick onClick) {
        Dialog d = new Dialog(context);
        d.setContentView(R.layout.dialog_change_wx);
        d.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            d.dismiss();
            // Runs after dismiss, so the callback may open other dialogs or screens freely.
            onClick.confirm();
        });
        d.findViewById(R.id.btn_cancel).setOnClickListener(v -> d.dismiss());
        d.show();
        return d;
    }

    public interface OnClick {
        void confirm();
    }
}
