/*
 * Offers the double card through the shared OperationDialogs frame, with an empty line under the
 * amount. The dialog is kept in a private field and read through getDialog, which returns null
 * until the first show.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** The double card on offer: its amount; the button closes it and plays the video that gets it. One is shown at a time: dialog is the last one shown. */
public final class OperationDoubleCardDialog {
    private static Dialog dialog;

    private OperationDoubleCardDialog() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static void show(Context context, String amount, OnClick onClick) {
        dialog = OperationDialogs.show(context, "双倍卡", amount + "元", "", "看视频领取", onClick::click);
    }

    public interface OnClick {
        void click();
    }
}
