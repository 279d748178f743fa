package app.belvalin.listener

class DrinkWaterRetryAction(
    private val host: DrinkWaterHost
) : () -> Unit {
    override fun invoke() {
        host.fragment.mViewModel?.reportDrink(host.fragment.requestRewardType)
    }
}
