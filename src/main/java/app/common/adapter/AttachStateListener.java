/*
 * Ties cleanup of a CommonAdapter view holder to its view leaving the window; attaching is a
 * no-op, so every step happens on detach and repeats on each later detach of the same view.
 */
package app.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zaltavia.frame.common.adapter.commonAdapter.CommonAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import l.c.a.e_2;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final CommonAdapter.CommonViewHolder viewHolder;
    public final ViewGroup parentGroup;

    public AttachStateListener(CommonAdapter.CommonViewHolder viewHolder, ViewGroup parentGroup) {
        this.viewHolder = viewHolder;
        this.parentGroup = parentGroup;
    }

    @Override
    public void onViewAttachedToWindow(@e_2 View v) {

    }

    @Override
    public void onViewDetachedFromWindow(@e_2 View v) {
        // Run every registered detach callback, then release everything the holder keeps
        for (Map.Entry<?, ?> entry : CommonAdapter.CommonViewHolder.getDetachCallbacks(viewHolder).entrySet()) {
            ((Function0) entry.getValue()).invoke();
        }
        // Emptied after the loop, so each registered callback runs once and is not run again on
        // the next detach.
        CommonAdapter.CommonViewHolder.getDetachCallbacks(viewHolder).clear();

        // Callbacks run before these references are cleared, so they can still reach the objects
        // behind them; a null reference is simply skipped.
        WeakReference listReference = CommonAdapter.CommonViewHolder.getListReference(viewHolder);
        if (listReference != null) {
            listReference.clear();
        }

        WeakReference secondReference = CommonAdapter.CommonViewHolder.getParentReference(viewHolder);
        if (secondReference != null) {
            secondReference.clear();
        }

        WeakReference thirdReference = CommonAdapter.CommonViewHolder.getOwnerReference(viewHolder);
        if (thirdReference != null) {
            thirdReference.clear();
        }
        CommonAdapter.CommonViewHolder.getViewCache(viewHolder).clear();
        CommonAdapter.CommonViewHolder.getItemCache(viewHolder).clear();
    }
}
