/*
 * Shows a dialog that cannot be cancelled, with the given amount, a credited-balance label and a
 * unit chosen by is_coin. The dialog is kept in the shared dialog field. The caller's OnClick is
 * handed to both the close and the acquire listeners, so either button can reach it.
 * OperationOpenPermissionDialog passes an OnClick whose refresh posts an EventBus event.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.ReplaceLetterUtils

object OperationPreTaskAcquireAwardDialog {

    /**
     * Replaced on each show; it keeps a reference to the passed context until the next call.
     */
    var dialog: AlertDialog? = null

    @SuppressLint("StaticFieldLeak", "SetTextI18n")
    fun show(
        context: Context,
        amount: String,
        is_coin: Boolean,
        listener: OnClick
    ) {
        dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val v = LayoutInflater.from(context)
            .inflate(R.layout.dialog_operation_pre_task_acquire_award, null)
        val ivClose = v.findViewById<ImageView>(R.id.iv_close)
        val flAcquire = v.findViewById<FrameLayout>(R.id.fl_acquire)
        val tvAmount = v.findViewById<TextView>(R.id.tv_amount)
        val tvUnit = v.findViewById<TextView>(R.id.tv_unit)
        val tvYue = v.findViewById<TextView>(R.id.tv_yue)

        tvYue.text = "已入账" +ReplaceLetterUtils.replaceText("ye_y")+ReplaceLetterUtils.replaceText("ye_e")

        tvAmount.text = amount
        // Same unit rule as the permission prompt: coin units come from two lookups, otherwise 元.
        if (is_coin){
            tvUnit.text = ReplaceLetterUtils.replaceText("jb_j")+ReplaceLetterUtils.replaceText("jb_b")
        }else{
            tvUnit.text = "元"
        }
        // One listener instance is passed to both the close and the acquire wrappers.
        ivClose.setOnClickListener(AcquireAwardCloseListener(listener))
        flAcquire.setOnClickListener(AcquireAwardClickListener(listener))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setView(v)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.show()
    }

    /**
     * Callback that the listeners receive.
     */
    interface OnClick {
        fun refresh()
    }
}
