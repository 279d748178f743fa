/*
 * Supplies AccountDialog3_1 with a listener whose complete and showNativeExpress callbacks do
 * nothing, so showing that dialog triggers no follow-up.
 */
package app.belvalin.listener

import android.widget.FrameLayout
import com.zaltavia.view.dialog.AccountDialog3_1

class AccountDialogListener : AccountDialog3_1.AccountDialog3_1Listener {
    override fun complete() {

    }

    override fun showNativeExpress(
        fl_layout: FrameLayout,
        fl_container: FrameLayout,
        fl_layout_csj: FrameLayout,
        fl_container_csj: FrameLayout
    ) {
    }

}
