/* Stand-in for ConsecutiveScroller's layout (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout),
 * which no registry serves: a plain vertical column of its children that scrolls as one. It has no sticky
 * children, so a permanent-sticky listener would never be told of a change and is not kept. */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

public class ConsecutiveScrollerLayout extends ScrollView {
    public interface OnPermanentStickyChangeListener {
        void onStickyChange(List<View> views);
    }

    private final LinearLayout column;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child) {
        column.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        column.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        column.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        column.addView(child, index, params);
    }

    public void setOnPermanentStickyChangeListener(OnPermanentStickyChangeListener listener) {
    }
}
