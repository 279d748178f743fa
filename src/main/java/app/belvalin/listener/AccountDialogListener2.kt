/*
 * Passes the account dialog's completion to the holder's fragment, which reports its selected id
 * through its view model.
 */
package app.belvalin.listener

import android.widget.FrameLayout
import com.zaltavia.view.dialog.AccountDialog3_1

class AccountDialogListener2(
    private val holder: FragmentHolder
) : AccountDialog3_1.AccountDialog3_1Listener {

    override fun complete() {
        holder.fragment.apply {
            // If viewModel is null, selectedId is never read; otherwise it must be non-null.
            viewModel?.reportEat(selectedId!!)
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
