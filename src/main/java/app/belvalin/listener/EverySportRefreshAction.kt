/*
 * A no-argument callback that makes the fragment's view model fetch health data again.
 */
package app.belvalin.listener

import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment

class EverySportRefreshAction(
    private val fragment: EveryDaySportFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel?.fetchHealthData()
    }
}
