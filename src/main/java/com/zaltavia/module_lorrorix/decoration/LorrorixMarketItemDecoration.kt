/*
 * Adds space pixels under every item, the last one included.
 */
package com.zaltavia.module_lorrorix.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [space] px below each item of a list. */
class LorrorixMarketItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The other sides stay at the zero that RecyclerView sets before calling this.
        outRect.bottom = space
    }
}
