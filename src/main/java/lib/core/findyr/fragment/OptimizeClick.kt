/*
 * Subclasses supply only a preference key and two view ids; a tap stores true under the key, then
 * swaps the row for its done frame in the fragment's layout.
 */
package lib.core.findyr.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zaltavia.module_lorrorix.fragment.Wifi1HdFragment
import com.zaltavia.utils.sp.SPUtils

/** An optimize row: tapping it marks it done for today (stored under [key]) and shows its done state. */
open class OptimizeClick(val fragment: Wifi1HdFragment, private val key: String, private val rowId: Int, private val doneId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag is written before the view check, so it is saved even when the fragment's view
        // is already gone.
        SPUtils.getInstance().put(key, true)
        val view = fragment.view ?: return
        view.findViewById<LinearLayout>(rowId)?.visibility = View.GONE
        view.findViewById<FrameLayout>(doneId)?.visibility = View.VISIBLE
    }
}
