/*
 * Shows the fixed drinking rules from string resources in a dialog with a single OK button. It
 * keeps no state, so every call builds a new dialog.
 */
package app.modules.belvalin.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zaltavia.module_earn_health.R

/** The rules of drinking for coins. */
object DrinkRuleDialog {
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.health_drink_rule_title)
            .setMessage(R.string.health_drink_rule)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
