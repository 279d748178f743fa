/*
 * Click listener for the back view of Wifi1TtccActivity; it finishes at once.
 */
package app.core.findyr

import android.view.View
import com.zaltavia.module_lorrorix.Wifi1TtccActivity

/** Back closes the screen. */
class TtccBackClickListener(val activity: Wifi1TtccActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
