/*
 * Reuses RecipeShareDialog's builder with the punch-card layout and then shows it. The listener
 * type only narrows the shared one, so the same two callbacks fire.
 */
package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zaltavia.view.R;

/** The punch-card game's share sheet: WeChat or Moments. */
public final class RecipePunchCardShareDialog {

    private RecipePunchCardShareDialog() {
    }

    public static Dialog show(Activity activity, OnShareClickListener listener) {
        Dialog dialog = RecipeShareDialog.show(activity, R.layout.dialog_punch_card_share, listener);
        dialog.show();
        return dialog;
    }

    public interface OnShareClickListener extends RecipeShareDialog.OnShareClickListener {
    }
}
