/*
 * Opens a new detail dialog for one eat item on each click, using the fragment's context.
 */
package app.belvalin.listener

import android.view.View
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.EatSubsidyFragment
import com.zaltavia.module_earn_health.ui.EatDetailDialog

class EatClickListener(
    private val fragment: EatSubsidyFragment,
    private val eat: HealthViewData.Eat
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        EatDetailDialog().show(fragment.requireContext(), eat)
    }
}
