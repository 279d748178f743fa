/*
 * On the double-card dialog's video click, shows the loading spinner, then builds an AdLoader on
 * the skin fragment's activity with a DoubleCardAdListener that reaches back through SkinAdOwner,
 * and starts loading.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.zaltavia.module_lorrorix.fragment.OperationHomeSkinFragment
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationDoubleCardDialog
import kotlin.jvm.internal.Ref

/** The double-card dialog's video click on the skin home: plays the reward video that gets the card. */
class SkinDoubleCardClick(val fragment: OperationHomeSkinFragment) : OperationDoubleCardDialog.OnClick {
    override fun click() {
        LoadingDialog.show(fragment.requireContext())
        val loader = AdLoader(fragment.activity)
        // Each click makes a new BooleanRef, so every load gets its own flag.
        loader.setCallback(DoubleCardAdListener(SkinAdOwner(this), Ref.BooleanRef()))
        loader.load()
    }
}
