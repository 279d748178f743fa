/*
 * Shows withdrawal task progress on the shared OperationDialogs frame. The amount slot holds
 * has/need joined by a slash instead of yuan, so has 2 and need 5 appear as 2/5. Both ints are
 * shown exactly as given.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** The withdraw pre-task: has of need done; the button claims it. One is shown at a time: dialog is the last one shown. */
public final class OperationSkinHomeWithdrawDialog {
    public static Dialog dialog;

    private OperationSkinHomeWithdrawDialog() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static void show(Context context, int has, int need, OnClick onClick) {
        dialog = OperationDialogs.show(context, "提现任务", has + "/" + need, "完成后即可提现", "去提现", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
