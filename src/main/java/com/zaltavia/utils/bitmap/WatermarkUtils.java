/*
 * Draws one line of text onto a copy of a picture with a Paint built from the caller's size,
 * color, alpha and weight. The caller may also free the source picture afterwards.
 */
package com.zaltavia.utils.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/** Text drawn onto pictures. */
public final class WatermarkUtils {

    private WatermarkUtils() {
    }

    /**
     * A copy of src with text drawn at (x, y) (the baseline's left end), textSize pixels high, in
     * color at alpha (0-255), bold or not; recycle frees src. Null without a picture.
     */
    public static Bitmap mark(Bitmap src, String text, int textSize, int color, int alpha, float x, float y,
                              boolean bold, boolean recycle) {
        if (src == null) {
            return null;
        }
        // Drawing happens on a mutable ARGB_8888 copy, which leaves src unchanged until the
        // optional recycle.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        // setAlpha must come after setColor, because setColor replaces the alpha with the one in
        // color.
        paint.setAlpha(alpha);
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        new Canvas(result).drawText(text, x, y, paint);
        // Recycling only after the copy is drawn keeps src valid for the copy, and the check skips
        // a picture that is already recycled.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return result;
    }
}
