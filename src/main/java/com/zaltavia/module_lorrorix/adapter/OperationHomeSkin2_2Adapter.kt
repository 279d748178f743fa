/*
 * Binds a home-menu card for each Rule_menu item. Every card gets the same reward label and
 * background image. An item with an empty img shows the fallback layout ll2; otherwise ll1 shows
 * the item's icon and name. jump_id selects the participation text and its colour, and only 54
 * adds a pulsing finger in an accent colour. For a jump_id not listed in the when, nothing sets
 * the finger or the text, so a recycled holder keeps the values from the item it showed before.
 */
package com.zaltavia.module_lorrorix.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.bean.SkinConfigData.Rule_menu
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.picture.GlideEngine

import java.util.ArrayList

class OperationHomeSkin2_2Adapter(data: ArrayList<Rule_menu>) : BaseQuickAdapter<Rule_menu, BaseViewHolder>(R.layout.item_skin_home_page2_2, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Rule_menu) {
        val ll1 = holder.getView<LinearLayout>(R.id.ll1)
        val ll2 = holder.getView<LinearLayout>(R.id.ll2)
        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvSumPeople = holder.getView<TextView>(R.id.tv_sum_people)
        val ivFinger = holder.getView<ImageView>(R.id.iv_finger)
        // Builds the label from a fixed prefix followed by the texts ReplaceLetterUtils returns
        // for two keys, in that order.
        tvPrice.text = "最高+6000${ReplaceLetterUtils.replaceText("jb_j")}${ReplaceLetterUtils.replaceText("jb_b")}"
        GlideEngine.createGlideEngine().loadImage(context, "http://cdn.example/files/pfphoto/sy2mkbjt.png", ivBg)
        // The icon and title are only set in the ll1 branch. With an empty img, ll1 is hidden, so
        // it does not matter that ivIcon and tvTitle may still hold an earlier item's data.
        if (item.img.isEmpty()) {
            ll1.visibility = View.GONE
            ll2.visibility = View.VISIBLE
        } else {
            ll1.visibility = View.VISIBLE
            ll2.visibility = View.GONE
            GlideEngine.createGlideEngine().loadImage(context, "http://cdn.example/${item.img}", ivIcon)
            tvTitle.text = item.name
        }

        when (item.jump_id) {
            // Each listed branch sets finger visibility, text and colour together, so the three
            // stay consistent for any listed id.
            39 -> {
                ivFinger.visibility = View.GONE
                tvSumPeople.text = "已有1241人完成"
                tvSumPeople.setTextColor(Color.parseColor("#8D8D8D"))
            }
            54 -> {
                ivFinger.visibility = View.VISIBLE
                startPulseAnimation(ivFinger)
                tvSumPeople.text = "参与热度最高"
                tvSumPeople.setTextColor(Color.parseColor("#FE5E19"))
            }
            // Ids 13 and 59 share one text, and so do 48 and 60.
            13, 59 -> {
                ivFinger.visibility = View.GONE
                tvSumPeople.text = "已有3546人完成"
                tvSumPeople.setTextColor(Color.parseColor("#8D8D8D"))
            }
            48, 60 -> {
                ivFinger.visibility = View.GONE
                tvSumPeople.text = "已有3147人完成"
                tvSumPeople.setTextColor(Color.parseColor("#8D8D8D"))
            }
            58 -> {
                ivFinger.visibility = View.GONE
                tvSumPeople.text = "已有6506人完成"
                tvSumPeople.setTextColor(Color.parseColor("#8D8D8D"))
            }
        }
    }

    /**
     * Scales the view from 70 % to 100 % over 500 ms, then plays it in reverse, forever, so one
     * full pulse takes 1 s. The four-argument constructor uses no pivot, so the scaling centres on
     * the view's top-left corner.
     */
    private fun startPulseAnimation(imageView: ImageView) {
        val scaleAnimation =
            ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f)
        scaleAnimation.duration = 500L
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE
        imageView.startAnimation(scaleAnimation)
    }
}
