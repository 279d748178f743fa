/*
 * Handles a drink report result from the bus by storing the next drink, refreshing the drink UI
 * and label, then either opening the reward dialog for the current result or finishing the drink.
 * The flag is set last in both branches.
 */
package app.belvalin.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.utils.GsonUtil
import com.zaltavia.module_earn_health.R
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.data.ReportHealthData
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment
import com.zaltavia.view.dialog.AccountDialog3_1

class DrinkBusObserver constructor(val fragment: DrinkWaterFragment) :
    Observer<ReportHealthData.BusData> {
    override fun onChanged(data: ReportHealthData.BusData) {
        DrinkWaterFragment.setBusDrink(fragment, data.next.drink)
        // The current drink must be non-null here, since the !! throws otherwise.
        DrinkWaterFragment.updateDrink(fragment, DrinkWaterFragment.getCurrentDrink(fragment)!!)
        fragment.requireView().findViewById<TextView>(R.id.tv_drink_type).text = "喝水赚"
        // Replaces the current drink with the result of writing it to a JSON string and parsing
        // that back as HealthViewData.Drink.
        DrinkWaterFragment.setCurrentDrink(
            fragment,
            GsonUtil.GsonToBean(GsonUtil.GsonString(DrinkWaterFragment.getCurrentDrink(fragment)), HealthViewData.Drink::class.java)
        )
        // When the dialog opens, finishDrink runs later from DrinkDialogListener.complete instead
        // of here.
        if (DrinkWaterFragment.needsDialog(fragment)) {
            AccountDialog3_1.show(
                ActivityManager.getInstance().currentActivity(),
                data.current.is_coin,
                data.current.multiple_amount,
                DrinkDialogListener(this)
            )
        } else {
            DrinkWaterFragment.finishDrink(fragment)
        }
        DrinkWaterFragment.setFlag(fragment, true)
    }

}
