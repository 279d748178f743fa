/*
 * On click, opens DrinkHistoryDialog with the history of the drink passed at construction, using
 * the fragment's context, which must be attached.
 */
package app.belvalin.listener

import android.view.View
import app.modules.belvalin.ui.DrinkHistoryDialog
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

class DrinkHistoryClickListener constructor(val fragment: DrinkWaterFragment, val drink: HealthViewData.Drink) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        DrinkHistoryDialog.show(fragment.requireContext(), drink.history)
    }

}
