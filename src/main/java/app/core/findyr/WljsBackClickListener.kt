/*
 * Click listener for the back view of Wifi1WljsActivity; it finishes at once.
 */
package app.core.findyr

import android.view.View
import com.zaltavia.module_lorrorix.Wifi1WljsActivity

/** Back closes the screen. */
class WljsBackClickListener(val activity: Wifi1WljsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
