/*
 * On a tap, dismisses the held withdraw-task dialog if any; the caller's refresh runs either way.
 */
package com.zaltavia.module_lorrorix.widget

import android.view.View

/** The close button of [OperationPreWithdrawTaskAwardDialog]: dismisses the dialog and lets the caller refresh. */
class WithdrawTaskAwardCloseListener(private val listener: OperationPreWithdrawTaskAwardDialog.OnClick) : View.OnClickListener {
    override fun onClick(v: View?) {
        OperationPreWithdrawTaskAwardDialog.dialog?.dismiss()
        listener.refresh()
    }
}
