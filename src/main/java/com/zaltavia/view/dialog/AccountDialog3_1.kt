package com.zaltavia.view.dialog

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaltavia.view.R

/** The "credited" dialog: the amount, ad slots and one button that closes it and completes. */
object AccountDialog3_1 {
    interface AccountDialog3_1Listener {
        fun complete()

        fun showNativeExpress(fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout)
    }

    /** is_coin 1: the amount is in coins, else in yuan. */
    fun amountText(is_coin: Int, amount: String): String = if (is_coin == 1) "+$amount" else "+¥$amount"

    @JvmStatic
    fun show(context: Context, is_coin: Int, amount: String, listener: AccountDialog3_1Listener): AlertDialog {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val frames = List(4) { FrameLayout(context).also { root.addView(it) } }
        root.addView(TextView(context).apply { text = amountText(is_coin, amount) })
        val acquire = Button(context).apply { id = R.id.dialog_acquire; setText(R.string.game_acquire) }
        root.addView(acquire)
        val dialog = AlertDialog.Builder(context).setView(root).setCancelable(false).create()
        acquire.setOnClickListener {
            dialog.dismiss()
            listener.complete()
        }
        dialog.show()
        listener.showNativeExpress(frames[0], frames[1], frames[2], frames[3])
        return dialog
    }
}
