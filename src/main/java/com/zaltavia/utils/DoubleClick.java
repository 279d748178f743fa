/*
 * One static time is shared by every caller, so any click within a second of the last accepted one
 * is refused; synchronized stops two threads passing together.
 */
package com.zaltavia.utils;

import android.os.SystemClock;

/** Guards against double taps: callers act only when isFastClick() returns true. */
public final class DoubleClick {

    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime;

    private DoubleClick() {
    }

    /** True, and the time is noted, when the last accepted click is at least a second ago. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A zero lastClickTime means no click yet, so the first call passes.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
