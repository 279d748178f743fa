/*
 * Shows the credited reward on the shared OperationDialogs frame, with an empty line below. The
 * button runs OnClick.acquire after the dismiss, and getDialog returns the last dialog or null
 * before any show.
 */
package com.zaltavia.view.dialog;

import android.app.Dialog;
import android.content.Context;

/** Today's cash reward credited: its amount; the button hands back to the skin home. One is shown at a time: dialog is the last one shown. */
public final class OperationSkinReallyAwardDialog {
    private static Dialog dialog;

    private OperationSkinReallyAwardDialog() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    public static void show(Context context, String amount, OnClick onClick) {
        dialog = OperationDialogs.show(context, "恭喜获得", amount + "元", "", "领取", onClick::acquire);
    }

    public interface OnClick {
        void acquire();
    }
}
