/*
 * Adds nothing to TextView. Its type alone marks the view, and both constructors only pass their
 * arguments to the superclass.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that screens treat as part of an input area: touching it keeps the soft keyboard open. */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
