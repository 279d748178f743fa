/*
 * On a tap, dismisses the award dialog's static instance if one is held, then always calls the
 * caller's refresh.
 */
package com.zaltavia.module_lorrorix.widget

import android.view.View

/** The acquire button of [OperationPreTaskAcquireAwardDialog]: dismisses the dialog and lets the caller refresh. */
class AcquireAwardClickListener(private val listener: OperationPreTaskAcquireAwardDialog.OnClick) : View.OnClickListener {
    override fun onClick(v: View?) {
        OperationPreTaskAcquireAwardDialog.dialog?.dismiss()
        listener.refresh()
    }
}
