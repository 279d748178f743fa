/*
 * Shows the double card reward on the shared OperationDialogs frame. isResult only changes the
 * title; the amount, the line below and the button text stay the same, and the dialog is kept in a
 * public static field.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** The double card reward: total yuan got today; isResult once the card has been used. One is shown at a time: dialog is the last one shown. */
public final class OperationDoubleCardAwardDialog {
    public static Dialog dialog;

    private OperationDoubleCardAwardDialog() {
    }

    public static void show(Context context, String total, boolean isResult, OnClick onClick) {
        dialog = OperationDialogs.show(context, isResult ? "双排卡奖励已到账" : "双排卡奖励", total + "元", "今日已领取", "继续赚钱", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
