/*
 * Starts a rewarded ad when the tomorrow-sign dialog's big action is chosen. It creates a false
 * reward flag, shows the loading dialog, registers AdCallbackHandler and then
 * TomorrowSignAdListener on a new AdLoader, and loads it.
 */
package app.lorrorix.home.ui

import app.lorrorix.common.ad.AdLoader
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationTomorrowSignDialog
import kotlin.jvm.internal.Ref

class TomorrowSignClickListener(
    val owner: SignDialogOwner
) : OperationTomorrowSignDialog.OnClick {

    override fun big() {
        val rewarded = Ref.BooleanRef()
        rewarded.element = false
        LoadingDialog.show(owner.owner.fragment.requireContext())
        val adLoader = AdLoader(owner.owner.fragment.requireActivity())
        adLoader.setCallback(AdCallbackHandler())
        adLoader.setCallback(TomorrowSignAdListener(this, rewarded))
        adLoader.load()
    }
}
