/*
 * Click listener for the back view of Wifi1WljsFinishActivity; it finishes at once.
 */
package app.core.findyr

import android.view.View
import com.zaltavia.module_lorrorix.Wifi1WljsFinishActivity

/** Back closes the screen. */
class WljsFinishBackClickListener(val activity: Wifi1WljsFinishActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
