/*
 * Adds nothing to RelativeLayout. Its type alone marks the view, and both constructors only pass
 * their arguments to the superclass.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that screens treat as part of an input area: touching it keeps the soft keyboard open. */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
