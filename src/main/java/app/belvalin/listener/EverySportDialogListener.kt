/*
 * Routes the buttons of the sport reward dialog into EveryDaySportFragment. Acquire reports the
 * current sport's end at multiple 1 with no ad. Double shows the loading dialog and loads the
 * double-reward ad with the fragment's multipler. The error-rate click picks between that path and
 * getCsjReward.
 */
package app.belvalin.listener

import android.content.Context
import android.widget.FrameLayout
import com.zaltavia.module_earn_health.fragment.EveryDaySportFragment
import com.zaltavia.view.dialog.DoubleAccountNewDialog
import com.zaltavia.view.dialog.LoadingDialog

class EverySportDialogListener(
        private val fragment: EveryDaySportFragment,
        private val context: Context
) : DoubleAccountNewDialog.DoubleAccountNewDialogListener {
    override fun clickAcquire() {
        fragment.mViewModel?.reportSport(fragment.mSportName!!, "end", 1)
    }

    override fun clickDouble() {
        LoadingDialog.show(context)
        fragment.loadDoubleReward(fragment.mSportName!!, fragment.multipler!!)
    }

    override fun clickErrorRate() {
        // Roughly half of the clicks go through the double reward ad
        if ((1..10).random() <= 5) {
            LoadingDialog.show(context)
            fragment.loadDoubleReward(fragment.mSportName!!, fragment.multipler!!)
        } else {
            fragment.getCsjReward(fragment.mSportName!!, fragment.multipler!!)
        }
    }

    override fun showNativeExpress(fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout) {
    }


}
