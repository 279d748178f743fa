/*
 * Shows a booked reward on the shared OperationDialogs frame with fixed texts around the amount.
 * Each show replaces the public static dialog that callers can dismiss.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** A reward of amount yuan booked. One is shown at a time: dialog is the last one shown. */
public final class OperationReallyAwardDialog {
    public static Dialog dialog;

    private OperationReallyAwardDialog() {
    }

    public static void show(Context context, String amount, OnClick onClick) {
        dialog = OperationDialogs.show(context, "已入账", amount + "元", "奖励已发放", "开心收下", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
