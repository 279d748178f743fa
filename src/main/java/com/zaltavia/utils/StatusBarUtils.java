/*
 * Clears the translucent flag and has the window draw the bar background itself, so a transparent
 * status bar colour takes effect; LAYOUT_FULLSCREEN and LAYOUT_STABLE let content extend under the
 * bar. The one-argument form keeps light icons.
 */
package com.zaltavia.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void transparencyBar(Activity activity) {
        transparencyBar(activity, false);
    }

    /** Lays the screen under a transparent status bar; darkText makes its icons and text dark. */
    public static void transparencyBar(Activity activity, boolean darkText) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // setStatusBarColor takes effect only with DRAWS_SYSTEM_BAR_BACKGROUNDS set, which is why
        // that flag is added above.
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
