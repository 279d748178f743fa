/*
 * Shows the cash package prompt on the shared OperationDialogs frame and stores the returned
 * dialog in the public static field, so other code can dismiss it later; each show replaces the
 * stored reference.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** Today's cash package of amount yuan, opened with the button. One is shown at a time: dialog is the last one shown. */
public final class OperationCashPackageNewDialog {
    public static Dialog dialog;

    private OperationCashPackageNewDialog() {
    }

    public static void show(Context context, String amount, OnClick onClick) {
        dialog = OperationDialogs.show(context, "今日现金红包", amount + "元", "完成任务即可领取", "去领取", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
