/*
 * Applies fetched health data to the drink screen by storing the response's bus drink, updating
 * the drink UI from the current drink, setting the flag, resetting the label and rebuilding the
 * current drink through a JSON round trip.
 */
package app.belvalin.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.utils.GsonUtil
import com.zaltavia.module_earn_health.R
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment

class DrinkInfoObserver constructor(val fragment: DrinkWaterFragment) : Observer<RespDTO<HealthViewData>> {
    override fun onChanged(data: RespDTO<HealthViewData>) {
        DrinkWaterFragment.setBusDrink(fragment, data.data.busData.drink)
        DrinkWaterFragment.updateDrink(fragment, DrinkWaterFragment.getCurrentDrink(fragment)!!)
        // Unlike DrinkBusObserver, the flag is set here before the label and the current drink
        // change.
        DrinkWaterFragment.setFlag(fragment, true)
        fragment.requireView().findViewById<TextView>(R.id.tv_drink_type).text = "喝水赚"
        DrinkWaterFragment.setCurrentDrink(
            fragment,
            GsonUtil.GsonToBean(GsonUtil.GsonString(DrinkWaterFragment.getCurrentDrink(fragment)), HealthViewData.Drink::class.java)
        )
    }

}
