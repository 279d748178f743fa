/*
 * Smooth-scrolls a RecyclerView to an item and lines that item up with the list's top edge. It
 * works only with LinearLayoutManager.
 */
package com.zaltavia.utils.recylerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object RecylerViewUtils {
    /** Scrolls smoothly until the item at [position] is at the top of the list. */
    @JvmStatic
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // With any other layout manager, or none at all, the method returns without scrolling.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // SNAP_TO_START aligns the item's top with the list's top, whereas the default snaps
            // to whichever edge is nearer.
            override fun getVerticalSnapPreference() = SNAP_TO_START
        }
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
    }
}
