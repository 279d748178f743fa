/*
 * Click listener for the back view of Wifi1WlcsActivity; it finishes at once.
 */
package app.core.findyr

import android.view.View
import com.zaltavia.module_lorrorix.Wifi1WlcsActivity

/** Back closes the screen. */
class WlcsBackClickListener(val activity: Wifi1WlcsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
