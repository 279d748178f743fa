/*
 * Adds nothing to FrameLayout. Its type alone marks the view, and both constructors only pass
 * their arguments to the superclass.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout that screens treat as part of an input area: touching it keeps the soft keyboard open. */
public class MyConstraintLayout extends FrameLayout {

    public MyConstraintLayout(Context context) {
        super(context);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
