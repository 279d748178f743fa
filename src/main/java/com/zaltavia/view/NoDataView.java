/*
 * A FrameLayout holding one centered message TextView that starts with a default resource string.
 * setNoDataView can swap that string afterwards.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shown when a page has nothing to list: a text, by default "no data". */
public class NoDataView extends FrameLayout {

    /**
     * Kept so setNoDataView can replace the message after construction.
     */
    private final TextView text;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setText(R.string.view_no_data);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the string resource resId as the message. */
    public void setNoDataView(int resId) {
        // resId must be a string resource, because setText(int) looks it up as one.
        text.setText(resId);
    }
}
