/*
 * Builds the task-complete prompt on the shared OperationDialogs frame, and each show overwrites
 * the static dialog. The button dismisses the dialog before it calls onClick.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** Today's task done: amount yuan booked. One is shown at a time: dialog is the last one shown. */
public final class OperationCompleteTaskDialog {
    public static Dialog dialog;

    private OperationCompleteTaskDialog() {
    }

    public static void show(Context context, String amount, OnClick onClick) {
        dialog = OperationDialogs.show(context, "任务已完成", amount + "元", "今日收益已到账", "去提现", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
