/*
 * Draws a vertical step tracker for watch-video tasks. Each row shows its 1-based position, plus
 * an incoming line (view1) and an outgoing line (view2). Both lines turn orange once the item is
 * complete. selectedPosition marks the current step: an incomplete row at that position gets an
 * orange incoming line. setSelectedIndex only stores the index, so rows show the change the next
 * time they are bound.
 */
package com.zaltavia.module_lorrorix.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.data.Recharge2FiveWithdrawData

import java.util.ArrayList

class Recharge2FiveWithdrawAdapter(data: ArrayList<Recharge2FiveWithdrawData>) : BaseQuickAdapter<Recharge2FiveWithdrawData, BaseViewHolder>(R.layout.item_recharge2_five_withdraw, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Recharge2FiveWithdrawData) {
        val line1 = holder.getView<View>(R.id.view1)
        val line2 = holder.getView<View>(R.id.view2)
        val fl = holder.getView<FrameLayout>(R.id.fl)
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        val ivComplete = holder.getView<ImageView>(R.id.iv_complete)
        val tvTips = holder.getView<TextView>(R.id.tv_tips)
        // The first row drops the incoming line and the last row drops the outgoing one. In a
        // one-item list, position 0 matches the first branch before the size check, so that row
        // keeps its outgoing line.
        when (holder.adapterPosition) {
            0 -> {
                line1.visibility = View.GONE
                line2.visibility = View.VISIBLE
            }
            data.size - 1 -> {
                line1.visibility = View.VISIBLE
                line2.visibility = View.GONE
            }
            else -> {
                line1.visibility = View.VISIBLE
                line2.visibility = View.VISIBLE
            }
        }
        // Numbering and tip text come from the row position, not from the item. Moving an item
        // therefore renumbers it.
        tvNum.text = (holder.adapterPosition + 1).toString()
        tvTips.text = "看视频第${holder.adapterPosition + 1}个"
        if (item.isComplete) {
            line1.setBackgroundColor(Color.parseColor("#FC4923"))
            line2.setBackgroundColor(Color.parseColor("#FC4923"))
            fl.setBackgroundResource(R.drawable.shape_recharge2_circle1)
            tvNum.visibility = View.GONE
            ivComplete.visibility = View.VISIBLE
            tvTips.setTextColor(Color.parseColor("#B75301"))
        } else {
            // For an incomplete row, only the selected one gets an orange incoming line. Its
            // outgoing line stays grey, which shows progress up to the current step.
            if (selectedPosition == holder.adapterPosition) {
                line1.setBackgroundColor(Color.parseColor("#FC4923"))
            } else {
                line1.setBackgroundColor(Color.parseColor("#CECECE"))
            }
            line2.setBackgroundColor(Color.parseColor("#CECECE"))
            fl.setBackgroundResource(R.drawable.shape_recharge2_circle2)
            tvNum.visibility = View.VISIBLE
            ivComplete.visibility = View.GONE
            tvTips.setTextColor(Color.parseColor("#686868"))
        }
    }

    /**
     * Starts at 0, so the first row is the current step until setSelectedIndex changes it.
     */
    var selectedPosition = 0

    fun setSelectedIndex(pos: Int) {
        selectedPosition = pos
    }
}
