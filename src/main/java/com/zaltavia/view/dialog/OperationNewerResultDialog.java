/*
 * Shows the bonus just received on the shared OperationDialogs frame. min fills the amount slot,
 * and balance is placed inside the fixed line below. For example, min "0.3" is shown as 0.3元.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** The new-user bonus got: min yuan now, balance yuan still to get. One is shown at a time: dialog is the last one shown. */
public final class OperationNewerResultDialog {
    public static Dialog dialog;

    private OperationNewerResultDialog() {
    }

    public static void show(Context context, String min, String balance, OnClick onClick) {
        dialog = OperationDialogs.show(context, "恭喜获得", min + "元", "还差" + balance + "元可提现", "继续领取", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
