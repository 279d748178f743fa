/*
 * A horizontal ProgressBar whose maximum is always 100, so progress values read as percentages.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal bar of 0 to 100. */
public class CustomProgressBar3 extends ProgressBar {

    public CustomProgressBar3(Context context, AttributeSet attrs) {
        // The horizontal look comes from the default style resource, so it applies even when the
        // XML names no style.
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }
}
