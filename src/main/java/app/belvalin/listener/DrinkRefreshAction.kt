/*
 * A no-argument callback that asks the fragment's view model, when there is one, to refetch health
 * data.
 */
package app.belvalin.listener

import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

class DrinkRefreshAction constructor(val fragment: DrinkWaterFragment) : () -> Unit {
    override fun invoke() {
        DrinkWaterFragment.getViewModel(fragment)?.fetchHealthData()
    }

}
