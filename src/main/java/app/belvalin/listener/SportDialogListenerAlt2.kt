package app.belvalin.listener

import android.widget.FrameLayout
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment
import com.zaltavia.view.dialog.AccountDialog3_1

class SportDialogListenerAlt2 constructor(val sportHolder: SportClickListenerAlt3) :
    AccountDialog3_1.AccountDialog3_1Listener {
    /**
     * Reports the sport as "end"; the holder opens this dialog only when inspire_multiple is 1.
     * Nothing is reported if getViewModel returns null.
     */
    override fun complete() {
        EveryDaySportFragment.getViewModel(sportHolder.fragment)?.let {
            it.reportSport(
                sportHolder.sportData.id,
                "end",
                sportHolder.sportData.inspire_multiple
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
