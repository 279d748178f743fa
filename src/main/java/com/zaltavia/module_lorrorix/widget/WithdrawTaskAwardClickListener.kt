/*
 * On a tap, dismisses the withdraw-task dialog's static instance if one is held, then always calls
 * refresh.
 */
package com.zaltavia.module_lorrorix.widget

import android.view.View

/** The acquire button of [OperationPreWithdrawTaskAwardDialog]: dismisses the dialog and lets the caller refresh. */
class WithdrawTaskAwardClickListener(private val listener: OperationPreWithdrawTaskAwardDialog.OnClick) : View.OnClickListener {
    override fun onClick(v: View?) {
        OperationPreWithdrawTaskAwardDialog.dialog?.dismiss()
        listener.refresh()
    }
}
