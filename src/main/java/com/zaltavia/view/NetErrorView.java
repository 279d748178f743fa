/*
 * A FrameLayout holding one centered TextView that shows a string resource. It sets no click
 * handler itself, so any tap behavior comes from a listener the caller sets on this view.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shown when loading failed: a retry text; the screen sets what a tap does. */
public class NetErrorView extends FrameLayout {

    /**
     * Delegates with null attributes, so views built in code match views inflated from XML.
     */
    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        // The text comes from a resource, so it follows the app's locale.
        text.setText(R.string.view_net_error_retry);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
