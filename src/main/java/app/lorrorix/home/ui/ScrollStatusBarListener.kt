/*
 * Sets the home status bar view's background from the sticky state of the scroller.
 */
package app.lorrorix.home.ui

import android.graphics.Color
import android.view.View
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.HomeFragment

class ScrollStatusBarListener(
    private val fragment: HomeFragment
) : ConsecutiveScrollerLayout.OnPermanentStickyChangeListener {

    override fun onStickyChange(views: List<View>) {
        // More than one permanently stuck view selects the branch with a white fallback, and any
        // other count selects the transparent fallback. In each branch runCatching turns a
        // colour-parse exception into that fallback colour.
        if (views.size > 1) {
            fragment.findCachedViewById(R.id.view_status_bar)
                .setBackgroundColor(runCatching { Color.parseColor("") }.getOrDefault(Color.WHITE))
        } else {
            fragment.findCachedViewById(R.id.view_status_bar)
                .setBackgroundColor(runCatching { Color.parseColor("") }.getOrDefault(Color.TRANSPARENT))
        }
    }
}
