/*
 * Reads the screen width from the system display metrics, and finds the view under a point by
 * walking a view tree.
 */
package com.zaltavia.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The display width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The innermost visible view under the point (x, y), given in the window coordinates of root;
     * root itself when no child is hit.
     */
    public static View getTouchTarget(View root, int x, int y) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int[] location = new int[2];
            // Children are tried last to first because later children draw on top, so the topmost
            // visible hit wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                child.getLocationInWindow(location);
                // Bounds are half-open: a child at x 100 with width 50 covers x 100 to 149, and x
                // 150 goes to the next candidate.
                if (x >= location[0] && x < location[0] + child.getWidth()
                        && y >= location[1] && y < location[1] + child.getHeight()) {
                    return getTouchTarget(child, x, y);
                }
            }
        }
        return root;
    }
}
