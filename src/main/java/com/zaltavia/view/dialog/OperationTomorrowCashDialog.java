/*
 * Shows tomorrow's cash on the shared OperationDialogs frame. isFirst only picks between two
 * titles and everything else is fixed. The last dialog can be read both through the public field
 * and through getDialog.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** Tomorrow's cash: amount yuan to open tomorrow; isFirst on the first bigger red packet. One is shown at a time: dialog is the last one shown. */
public final class OperationTomorrowCashDialog {
    public static Dialog dialog;

    private OperationTomorrowCashDialog() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static void show(Context context, boolean isFirst, String amount, OnClick onClick) {
        dialog = OperationDialogs.show(context, isFirst ? "首个明日红包" : "明日红包", amount + "元", "明天再来领取", "好的", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
