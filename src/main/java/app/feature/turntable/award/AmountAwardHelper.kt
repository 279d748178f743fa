/*
 * Object helper that shows a prize AlertDialog and reports its button to a Callback.
 */
package app.feature.turntable.award

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zaltavia.view.R
import com.zaltavia.view.dialog.AccountDialog3_1

/** The bigger turntable's prize dialog: the amount won and a claim button. */
object AmountAwardHelper {
    interface Callback {
        fun onAcquire()
    }

    /**
     * Returns the dialog already shown. Because it cannot be cancelled, back and outside taps do
     * nothing, and only the positive button, which calls onAcquire, closes it.
     */
    fun showAmountAward(context: Context, amount: String, callback: Callback): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(AccountDialog3_1.amountText(0, amount))
            .setCancelable(false)
            .setPositiveButton(R.string.game_acquire) { _, _ -> callback.onAcquire() }
            .show()
}
