/*
 * On the tomorrow-cash dialog's click, shows LoadingDialog over the Operation home, then starts an
 * AdLoader whose callback is a RewardVideoCallback holding this click and a new BooleanRef.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.zaltavia.module_lorrorix.fragment.OperationHomeFragment
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationTomorrowCashDialog
import kotlin.jvm.internal.Ref

/** The tomorrow-cash dialog's video click on the Operation home: plays the reward video. */
class TomorrowCashClick(val fragment: OperationHomeFragment) : OperationTomorrowCashDialog.OnClick {
    override fun click() {
        LoadingDialog.show(fragment.requireContext())
        val loader = AdLoader(fragment.activity)
        loader.setCallback(RewardVideoCallback(this, Ref.BooleanRef()))
        loader.load()
    }
}
