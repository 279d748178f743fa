/*
 * Adds 0.5 before the int cast to round: 10 dp at density 2.75 is 27.5, then 28 pixels.
 */
package com.zaltavia.utils;

import android.content.res.Resources;

/** dp to pixel conversion on the device's display density. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }
}
