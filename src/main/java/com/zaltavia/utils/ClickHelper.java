/*
 * Static state shared by all callers holds the last clicked view and its time; a repeat click on
 * that view within 500 ms is dropped.
 */
package com.zaltavia.utils;

import android.os.SystemClock;
import android.view.View;

/** Drops repeated clicks on the same view; a click on another view always goes through. */
public final class ClickHelper {

    private static final long INTERVAL_MS = 500;
    private static View lastView;
    private static long lastTime;

    private ClickHelper() {
    }

    public static void onlyFirstSameView(View view, View.OnClickListener listener) {
        // elapsedRealtime is monotonic, so wall-clock changes do not move the window.
        long now = SystemClock.elapsedRealtime();
        if (view == lastView && now - lastTime < INTERVAL_MS) {
            return;
        }
        lastView = view;
        lastTime = now;
        listener.onClick(view);
    }
}
