/*
 * Reward-dialog callbacks for the drink flow: complete finishes the drink on the fragment held by
 * the DrinkBusObserver that opened the dialog, and showNativeExpress leaves the layouts untouched.
 */
package app.belvalin.listener

import android.widget.FrameLayout
import com.zaltavia.module_earn_health.fragment.DrinkWaterFragment
import com.zaltavia.view.dialog.AccountDialog3_1

class DrinkDialogListener constructor(val drinkHolder: DrinkBusObserver) :
    AccountDialog3_1.AccountDialog3_1Listener {
    override fun complete() {
        DrinkWaterFragment.finishDrink(drinkHolder.fragment)
    }

    override fun showNativeExpress(
        fl_layout: FrameLayout,
        fl_container: FrameLayout,
        fl_layout_csj: FrameLayout,
        fl_container_csj: FrameLayout
    ) {

    }

}
