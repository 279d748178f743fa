package app.belvalin.listener

import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

/** The drink screen, for the actions that report a drink once its video is over. */
class DrinkWaterHost(val fragment: DrinkWaterFragment)
