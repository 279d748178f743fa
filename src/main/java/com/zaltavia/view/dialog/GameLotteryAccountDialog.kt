/*
 * Builds a prize dialog in code: an image, the prize name with its multiple, and a close button
 * that dismisses and then calls onclick.close. The image is loaded with Glide after the dialog is
 * shown.
 */
package com.zaltavia.view.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.zaltavia.view.R

/** A prize credited: its picture and name (times [multiple] when more than one); closing it goes on. */
class GameLotteryAccountDialog {
    interface Onclick {
        fun close()
    }

    fun show(context: Context?, img: String, name: String, multiple: Int, onclick: Onclick): AlertDialog? {
        // A null context gives no dialog and a null return, and close is never called.
        context ?: return null
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val image = ImageView(context)
        root.addView(image)
        // For example, "Gold" with multiple 3 gives "Gold ×3", while a multiple of 1 or less shows
        // the name alone.
        val prize = if (multiple > 1) "$name ×$multiple" else name
        root.addView(TextView(context).apply { id = R.id.lottery_name; text = context.getString(R.string.lottery_account, prize) })
        val close = Button(context).apply { id = R.id.dialog_acquire; setText(R.string.lottery_close) }
        root.addView(close)
        // Not cancelable, so the close button is the only way out and close always follows a
        // dismissal.
        val dialog = AlertDialog.Builder(context).setView(root).setCancelable(false).create()
        close.setOnClickListener {
            dialog.dismiss()
            onclick.close()
        }
        dialog.show()
        // Glide loads asynchronously into the already visible ImageView, which stays empty until
        // the load finishes or fails.
        Glide.with(context).load(img).into(image)
        return dialog
    }
}
