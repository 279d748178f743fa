/*
 * Orders sizes by pixel area, with larger areas sorting after smaller ones.
 */
package camera.util;

import android.util.Size;

import java.util.Comparator;

/**
 * @ClassName SizeAreaComparator
 * @Description size面积比较
 */
public final class SizeAreaComparator implements Comparator<Size > {

    @Override
    public int compare(Size lhs, Size rhs) {
        // Long.signum reduces the difference to -1, 0 or 1. For example, 1920x1080 against
        // 1280x720 gives 1.
        return Long.signum(
                lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight());
    }
}
