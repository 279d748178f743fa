/* Stand-in for SVGAPlayer's drawable (com.opensource.svgaplayer.SVGADrawable): a plain, clear placeholder
 * in place of the animation's frames. */
package com.opensource.svgaplayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class SVGADrawable extends ColorDrawable {
    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(Color.TRANSPARENT);
    }
}
