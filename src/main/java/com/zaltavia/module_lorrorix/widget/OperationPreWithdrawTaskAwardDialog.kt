/*
 * Shows a withdrawal result dialog that cannot be cancelled, for the given amount. Its headline
 * and two status lines are built from ReplaceLetterUtils lookups joined with fixed Chinese text.
 * Unlike the acquire dialog it has no unit view and no is_coin choice; the amount is shown as
 * given. The dialog is stored in the shared field and replaced on each call, and the caller's
 * OnClick goes to both buttons.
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

/**
 * 提现弹框
 */
object OperationPreWithdrawTaskAwardDialog {

    /**
     * Latest dialog only; it holds the context passed to the last show.
     */
    var dialog: AlertDialog? = null

    @SuppressLint("StaticFieldLeak", "SetTextI18n")
    fun show(
        context: Context,
        amount: String,
        listener: OnClick
    ) {
        dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val v = LayoutInflater.from(context)
            .inflate(R.layout.dialog_operation_pre_withdraw_task_award, null)
        val ivClose = v.findViewById<ImageView>(R.id.iv_close)
        val flAcquire = v.findViewById<FrameLayout>(R.id.fl_acquire)
        val tvAmount = v.findViewById<TextView>(R.id.tv_amount)
        val tvTx = v.findViewById<TextView>(R.id.tv_tx)
        val tvRz1 = v.findViewById<TextView>(R.id.tv_rz1)
        val tvRz2 = v.findViewById<TextView>(R.id.tv_rz2)

        // Shown as passed, with no formatting or unit.
        tvAmount.text = amount

        tvTx.text = ReplaceLetterUtils.replaceText("tx_t") +
                ReplaceLetterUtils.replaceText("tx_x") + "成功"

        // Joins four lookups; the second line reuses the same keys around fixed text.
        tvRz1.text = ReplaceLetterUtils.replaceText("rz_r") +
                ReplaceLetterUtils.replaceText("rz_z") +
                ReplaceLetterUtils.replaceText("wx_w") +
                ReplaceLetterUtils.replaceText("wx_x")

        tvRz2.text = ReplaceLetterUtils.replaceText("rz_r") +
                ReplaceLetterUtils.replaceText("rz_z") +
                "成功 ，请到" +
                ReplaceLetterUtils.replaceText("wx_w") +
                ReplaceLetterUtils.replaceText("wx_x") +
                "账单中查看"

        // The same listener reaches both the close and the acquire wrappers.
        ivClose.setOnClickListener(WithdrawTaskAwardCloseListener(listener))
        flAcquire.setOnClickListener(WithdrawTaskAwardClickListener(listener))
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
     * A separate interface from OperationPreTaskAcquireAwardDialog.OnClick despite the same
     * method, so one object must implement both to be passed to both dialogs.
     */
    interface OnClick {
        fun refresh()
    }
}
