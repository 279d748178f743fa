/* Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.SmartRefreshLayout), whose library needs
 * the old support library: a FrameLayout over one scrolling child that, pulled down past a threshold while
 * the child is at its top, starts a refresh and tells its OnRefreshListener; finishRefresh ends it. Load-more
 * is left to the list's own module (setEnableLoadMore changes nothing here). */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Draws no refresh header, so the gap above the moved content stays empty, whereas the library
 * shows a header there.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private final float threshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 80 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /** Starts a refresh as a pull would: the content moves down and the listener is told. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(threshold);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        View content = getChildAt(0);
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean contentAtTop() {
        View content = getChildAt(0);
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            return ev.getY() - downY > 0 && contentAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        float pulled = Math.max(0, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null && !refreshing) {
                    content.setTranslationY(Math.min(pulled / 2, threshold * 1.5f));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!refreshing && pulled / 2 >= threshold) {
                    autoRefresh();
                } else if (!refreshing && content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return true;
        }
    }
}
