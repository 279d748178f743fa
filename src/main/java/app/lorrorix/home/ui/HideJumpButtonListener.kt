/*
 * Hides the btn_jump layout of the given SearchTaskFragment with GONE on any click; requireView
 * throws if the fragment has no view.
 */
package app.lorrorix.home.ui

import android.view.View
import android.widget.LinearLayout
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.SearchTaskFragment

class HideJumpButtonListener(val fragment: SearchTaskFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireView().findViewById<LinearLayout>(R.id.btn_jump)
            .setVisibility(View.GONE)
    }
}
