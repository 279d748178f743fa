/*
 * Routes the buttons of the drink-water DoubleAccountNewDialog into DrinkWaterFragment. A plain
 * acquire reports a drink at multiple 1, while the double and error-rate clicks start a reward ad
 * using the current drink's inspire_multiple. Each handler first sets the fragment's isVideoDial
 * flag, so the fragment can later tell whether a video path was taken.
 */
package app.belvalin.listener

import android.content.Context
import android.widget.FrameLayout
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment
import com.zaltavia.view.dialog.DoubleAccountNewDialog
import com.zaltavia.view.dialog.LoadingDialog

class DrinkWaterDialogListener(
    private val fragment: DrinkWaterFragment,
    private val context: Context
) : DoubleAccountNewDialog.DoubleAccountNewDialogListener {

    override fun clickAcquire() {
        // Cleared before the dialog closes and the report is sent, marking this as the no-video
        // path.
        fragment.isVideoDial = false
        fragment.dialog?.dismiss()
        fragment.mViewModel?.reportDrink(1)
    }

    override fun clickDouble() {
        fragment.isVideoDial = true
        LoadingDialog.show(context)
        fragment.loadFullScreen(fragment.mDrink!!.inspire_multiple)
    }

    override fun clickErrorRate() {
        fragment.isVideoDial = true
        // Roughly half of the clicks go through the full screen video
        if ((1..10).random() <= 5) {
            // Draws from 1..10: values 1 to 5 show the loading dialog before the full-screen ad,
            // and 6 to 10 go to loadDoubleReward.
            LoadingDialog.show(context)
            fragment.loadFullScreen(fragment.mDrink!!.inspire_multiple)
        } else {
            fragment.loadDoubleReward(fragment.mDrink!!.inspire_multiple)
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
