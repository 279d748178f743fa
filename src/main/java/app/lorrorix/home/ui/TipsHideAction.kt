/*
 * Called as a no-argument function, it hides the holder fragment's cached tips TextView by setting
 * it GONE.
 */
package app.lorrorix.home.ui

import android.view.View
import android.widget.TextView
import com.zaltavia.module_lorrorix.R

class TipsHideAction(
    private val holder: TipsViewHolder
) : () -> Unit {
    override fun invoke() {
        val view = holder.fragment.findCachedView(R.id.tv_tips) as TextView
        view.visibility = View.GONE
    }
}
