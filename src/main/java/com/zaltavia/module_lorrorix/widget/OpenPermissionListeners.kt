/*
 * The close listener only dismisses the dialog's static instance. The confirm listener marks
 * install, opens usage-access settings and requests the award for the waiting pre-task's id.
 */
package com.zaltavia.module_lorrorix.widget

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.zaltavia.frame.api.bean.YwCashSkinIndexData

/** Closes the open-permission dialog. */
object OpenPermissionCloseListener : View.OnClickListener {
    override fun onClick(v: View?) {
        OperationOpenPermissionDialog.dialog?.dismiss()
    }
}

/** Opens the usage-access settings, then claims the pre-task's reward. */
class OpenPermissionConfirmListener(
    private val context: Context,
    private val waitGet: YwCashSkinIndexData.Wait_get
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OperationOpenPermissionDialog.install = true
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        // getAward is called in the same tap, without waiting for the user to come back from
        // settings.
        OperationOpenPermissionDialog.getAward(context, waitGet.id)
    }
}
