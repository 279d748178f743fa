/*
 * On click, opens the drink rules dialog in the fragment's context, which must be attached or
 * requireContext throws.
 */
package app.belvalin.listener

import android.view.View
import app.modules.belvalin.ui.DrinkRuleDialog
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

class DrinkRuleClickListener constructor(val fragment: DrinkWaterFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        DrinkRuleDialog.show(fragment.requireContext())
    }

}
