/*
 * Builds a prize dialog in code: an image, the name, and a button labeled with multiple. The
 * button dismisses the dialog and calls playVideo, and the picture is loaded with Glide after
 * showing.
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

/** A prize won in a game: its picture and name, and a button to claim it [multiple] times through a video. */
class GameLotterySuccessDialog {
    interface Onclick {
        fun playVideo()
    }

    fun show(context: Context, img: String, name: String, multiple: Int, onclick: Onclick): AlertDialog {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val image = ImageView(context)
        root.addView(image)
        root.addView(TextView(context).apply { id = R.id.lottery_name; text = name })
        val double = Button(context).apply { id = R.id.dialog_double; text = context.getString(R.string.game_double, multiple) }
        root.addView(double)
        // Cancelable, so back or an outside tap closes it without calling playVideo.
        val dialog = AlertDialog.Builder(context).setView(root).create()
        double.setOnClickListener {
            dialog.dismiss()
            onclick.playVideo()
        }
        dialog.show()
        // Loaded after show; the image stays blank until Glide delivers it.
        Glide.with(context).load(img).into(image)
        return dialog
    }
}
