/*
 * Keeps at most one static spinner dialog and the context it was shown on. show returns early when
 * that context is null, finishing, or already showing the spinner; otherwise it cancels the old
 * dialog and shows a new one. cancel clears the state and then dismisses.
 */
package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** The app-wide wait spinner: one modal dialog at a time, shown over a screen and cancelled by anyone. */
public final class LoadingDialog {

    /**
     * The current spinner, or null; replaced by show and cleared by cancel.
     */
    private static Dialog dialog;
    /**
     * The context the current spinner was shown on, compared by identity in show.
     */
    private static Context owner;

    private LoadingDialog() {
    }

    public static void show(Context context) {
        // A finishing activity gets no spinner, because its window may be gone.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // A second show for the same context is a no-op, while a different context replaces the
        // spinner.
        if (dialog != null && dialog.isShowing() && owner == context) {
            return;
        }
        cancel();
        Dialog d = new Dialog(context);
        d.setContentView(new ProgressBar(context));
        // Neither back nor an outside tap closes it, so only cancel or a later show removes it.
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
        dialog = d;
        owner = context;
    }

    public static void cancel() {
        // State is cleared before dismissing, so a failed dismiss still leaves LoadingDialog
        // reset.
        Dialog d = dialog;
        dialog = null;
        owner = null;
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of a destroyed screen is already gone.
            }
        }
    }
}
