/*
 * Opens the new-user bonus prompt on the shared OperationDialogs frame, with the amount shown as
 * an upper bound. Each show overwrites the public static dialog, and the button dismisses the
 * dialog before calling onClick.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** New-user cash bonus: up to maxBonus yuan, opened with the button. One is shown at a time: dialog is the last one shown. */
public final class OperationNewerDialog {
    public static Dialog dialog;

    private OperationNewerDialog() {
    }

    public static void show(Context context, String maxBonus, OnClick onClick) {
        dialog = OperationDialogs.show(context, "新人现金红包", maxBonus + "元", "最高可得", "开", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
