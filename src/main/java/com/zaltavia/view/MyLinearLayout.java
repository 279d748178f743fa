/*
 * Adds nothing to LinearLayout. Its type alone marks the view, and both constructors only pass
 * their arguments to the superclass.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout that screens treat as part of an input area: touching it keeps the soft keyboard open. */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
