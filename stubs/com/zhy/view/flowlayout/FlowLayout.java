/* Stand-in for hongyang's flow layout (com.zhy:flowlayout-lib, not served by any registry): a plain
 * horizontal row. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Children all stay on one line and never wrap, unlike the library's FlowLayout.
 */
public class FlowLayout extends LinearLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
