/*
 * Reports a drink, with the screen's reward type, via its view model.
 */
package app.belvalin.listener

class DrinkWaterReportAction(
    private val host: DrinkWaterHost
) : () -> Unit {
    override fun invoke() {
        host.fragment.mViewModel?.reportDrink(host.fragment.requestRewardType)
    }
}
