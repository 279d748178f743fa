package app.belvalin.listener

import android.widget.FrameLayout
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment
import com.zaltavia.view.dialog.AccountDialog3_1

class SportDialogListener constructor(val fragment: EveryDaySportFragment, val sportData: HealthViewData.SportData) :
    AccountDialog3_1.AccountDialog3_1Listener {
    /**
     * Reports the sport as "end"; the sport's click opens this dialog only when inspire_multiple is 1.
     * Nothing is reported if getViewModel returns null.
     */
    override fun complete() {
        EveryDaySportFragment.getViewModel(fragment)?.let {
            it.reportSport(
                sportData.id,
                "end",
                sportData.inspire_multiple
            )
        }
    }

    override fun showNativeExpress(
        fl_layout: FrameLayout,
        fl_container: FrameLayout,
        fl_layout_csj: FrameLayout,
        fl_container_csj: FrameLayout
    ) {

    }

}
