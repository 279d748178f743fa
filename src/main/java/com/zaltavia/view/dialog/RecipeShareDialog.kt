package com.zaltavia.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zaltavia.view.R

/** Asks where to share: WeChat friends or Moments. */
object RecipeShareDialog {

    interface OnShareClickListener {
        fun onShareWechat()

        fun onShareWeCircle()
    }

    @JvmStatic
    fun show(activity: Activity, listener: OnShareClickListener) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_recipe_share, null)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        view.findViewById<View>(R.id.tvShareWechat)!!.setOnClickListener {
            dialog.dismiss()
            listener.onShareWechat()
        }
        view.findViewById<View>(R.id.tvShareMoments)!!.setOnClickListener {
            dialog.dismiss()
            listener.onShareWeCircle()
        }
        dialog.show()
    }
}
