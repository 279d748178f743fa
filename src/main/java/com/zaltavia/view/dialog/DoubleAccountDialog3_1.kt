/*
 * Builds the reward dialog in code as a vertical LinearLayout: four empty ad frames, the formatted
 * amount, and two buttons. Each button sends its tap to the listener. The dialog cannot be
 * cancelled, so the plain claim button is the only way it closes itself.
 */
package com.zaltavia.view.dialog

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaltavia.utils.ErrorRateUtils
import com.zaltavia.view.R

/**
 * The reward dialog: the amount won, ad slots, a plain claim and a claim times [multiple]. The
 * multiplied claim goes astray (clickErrorRate) with the chance inspire_error_rate, in percent.
 */
object DoubleAccountDialog3_1 {
    @JvmStatic
    fun show(
        context: Context, is_coin: Int, amount: String, multiple: Int, inspire_error_rate: Int,
        listener: DoubleAccountNewDialog.DoubleAccountNewDialogListener
    ): AlertDialog {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // The four frames are created in order and passed in that order at showNativeExpress: GDT
        // frame, GDT container, CSJ frame, CSJ container.
        val frames = List(4) { FrameLayout(context).also { root.addView(it) } }
        // Shares the coin or cash formatting of AccountDialog3_1.
        root.addView(TextView(context).apply { text = AccountDialog3_1.amountText(is_coin, amount) })
        val acquire = Button(context).apply { id = R.id.dialog_acquire; setText(R.string.game_acquire) }
        val double = Button(context).apply { id = R.id.dialog_double; text = context.getString(R.string.game_double, multiple) }
        root.addView(acquire)
        root.addView(double)
        // Back and outside taps are ignored, so the dialog stays until a button or the caller
        // closes it.
        val dialog = AlertDialog.Builder(context).setView(root).setCancelable(false).create()
        acquire.setOnClickListener {
            dialog.dismiss()
            listener.clickAcquire()
        }
        double.setOnClickListener {
            // This button never dismisses the dialog, so after either callback the listener must
            // close it.
            if (ErrorRateUtils.isErrorClick(inspire_error_rate)) listener.clickErrorRate() else listener.clickDouble()
        }
        dialog.show()
        listener.showNativeExpress(frames[0], frames[1], frames[2], frames[3])
        return dialog
    }
}
