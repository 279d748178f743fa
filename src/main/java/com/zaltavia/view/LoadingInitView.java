/*
 * A FrameLayout whose constructor adds one default ProgressBar centered at its natural size.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The first-load placeholder: a spinner over the page. */
public class LoadingInitView extends FrameLayout {

    public LoadingInitView(Context context) {
        this(context, null);
    }

    public LoadingInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spinner is the only child and has no handle, so it cannot be hidden separately from
        // the layout.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
