package app.belvalin.listener

import android.view.View
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment
import com.zaltavia.utils.DoubleClick
import com.zaltavia.view.dialog.AccountDialog3_1

class SportClickListenerAlt4 constructor(val fragment: EveryDaySportFragment, val sportData: HealthViewData.SportData) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The body runs only when DoubleClick.isFastClick() returns true; any other click is
        // dropped.
        if (DoubleClick.isFastClick()) {
            // An inspire_multiple of exactly 1 opens the dialog; any other value claims the sport
            // at once.
            if (sportData.inspire_multiple == 1) {
                AccountDialog3_1.show(
                    ActivityManager.getInstance().currentActivity(),
                    sportData.is_coin, sportData.amount, SportDialogListener(fragment, sportData)
                )
            } else {
                EveryDaySportFragment.claimSport(
                    fragment,
                    ActivityManager.getInstance().currentActivity(),
                    sportData.id,
                    sportData.is_coin,
                    sportData.amount,
                    sportData.inspire_multiple,
                    sportData.inspire_error_rate
                )
            }
        }
    }

}
