/* Stand-in for ConsecutiveScroller's layout (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout),
 * which no registry serves: a plain vertical column of its children that scrolls as one. Children tagged
 * "sticky" (the library's layout_isSticky) stack at the top once scrolled past, in permanent-sticky mode: the
 * permanent-sticky listener hears the list of stuck children whenever it changes. */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ScrollView here, whereas the library's layout is its own ViewGroup that also scrolls its
 * scrolling children as one column; here such a child keeps its own scroll.
 */
public class ConsecutiveScrollerLayout extends ScrollView {
    public interface OnPermanentStickyChangeListener {
        void onStickyChange(List<View> views);
    }

    private final LinearLayout column;
    private OnPermanentStickyChangeListener stickyListener;
    private List<View> stuck = new ArrayList<>();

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
        stickyListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        List<View> now = new ArrayList<>();
        int stackHeight = 0;
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if ("sticky".equals(child.getTag()) && t + stackHeight >= child.getTop()) {
                now.add(child);
                stackHeight += child.getHeight();
            }
        }
        if (!now.equals(stuck)) {
            stuck = now;
            if (stickyListener != null) {
                stickyListener.onStickyChange(new ArrayList<>(now));
            }
        }
    }
}
