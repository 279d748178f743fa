/*
 * Confirms the double card through the shared OperationDialogs frame and leaves the line below
 * empty. getDialog returns the last dialog shown, which may already be dismissed, or null before
 * any show.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** The double card got: its amount. One is shown at a time: dialog is the last one shown. */
public final class OperationDoubleCardResultDialog {
    private static Dialog dialog;

    private OperationDoubleCardResultDialog() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static void show(Context context, String amount, OnClick onClick) {
        dialog = OperationDialogs.show(context, "领取双倍卡", amount + "元", "", "好的", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
