/*
 * Shows a task reward on the shared OperationDialogs frame. Only type 2 gets the task title; any
 * other value, 0 included, gets the plain one. tomorrowAmount is placed into the line below the
 * amount.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** Task reward of taskAmount yuan, and tomorrowAmount yuan tomorrow (type names the kind of task). One is shown at a time: dialog is the last one shown. */
public final class OperationTaskAcquireAwardDialog {
    public static Dialog dialog;

    private OperationTaskAcquireAwardDialog() {
    }

    public static void show(Context context, int type, String taskAmount, String tomorrowAmount, OnClick onClick) {
        dialog = OperationDialogs.show(context, type == 2 ? "任务奖励" : "奖励", taskAmount + "元", "明日可得" + tomorrowAmount + "元", "知道了", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
