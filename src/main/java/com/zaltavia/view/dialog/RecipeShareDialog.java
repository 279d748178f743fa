/*
 * Builds the share sheet in two steps. The package-level show wires the WeChat, Moments and close
 * views on any layout without showing it, and the public show supplies the default layout and
 * displays it.
 */
package com.zaltavia.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zaltavia.view.R;

/** The share sheet with WeChat and Moments. */
public final class RecipeShareDialog {

    private RecipeShareDialog() {
    }

    public static Dialog show(Activity activity, OnShareClickListener listener) {
        Dialog dialog = show(activity, R.layout.dialog_recipe_share, listener);
        dialog.show();
        return dialog;
    }

    /** The sheet on the given layout, not shown yet. */
    static Dialog show(Activity activity, int layout, OnShareClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        // Each share row dismisses the sheet before calling back, so the sheet is gone when
        // sharing starts. Any layout passed in must contain ll_wechat, ll_circle and iv_close, or
        // these lookups come back empty.
        dialog.findViewById(R.id.ll_wechat).setOnClickListener(v -> { dialog.dismiss(); listener.onShareWechat(); });
        dialog.findViewById(R.id.ll_circle).setOnClickListener(v -> { dialog.dismiss(); listener.onShareWeCircle(); });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public interface OnShareClickListener {
        void onShareWechat();

        void onShareWeCircle();
    }
}
