/*
 * Builds one AlertDialog at construction whose OK and Cancel buttons each call one listener
 * method; show displays that same dialog.
 */
package com.zaltavia.module_mine.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Asks the user to confirm [message]; the answer goes to [listener]. */
class ConfirmDialog(context: Context, message: String, listener: OnConfirmListener) {

    interface OnConfirmListener {
        fun onAccept()
        fun onCancel()
    }

    /**
     * Closing by back or an outside touch calls neither listener method.
     */
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> listener.onAccept() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
        .create()

    fun show() {
        dialog.show()
    }
}
