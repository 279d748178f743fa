/*
 * Shows the given entries as a list dialog closed by OK. An empty list shows a fixed message
 * instead, so the dialog is never blank.
 */
package app.modules.belvalin.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zaltavia.module_earn_health.R

/** Today's glasses, one line each as the server gives them. */
object DrinkHistoryDialog {
    fun show(context: Context, history: List<String>) {
        val builder = AlertDialog.Builder(context).setTitle(R.string.health_drink_history_title)
        if (history.isEmpty()) {
            builder.setMessage(R.string.health_drink_history_empty)
        } else {
            // A null item listener makes the rows display-only; tapping one does nothing.
            builder.setItems(history.toTypedArray(), null)
        }
        builder.setPositiveButton(android.R.string.ok, null).show()
    }
}
