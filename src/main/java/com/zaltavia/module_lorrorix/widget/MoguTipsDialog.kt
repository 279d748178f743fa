/*
 * Shows a centered, fading dialog that displays three amounts and loads a banner ad into a frame
 * inside it. show builds the layer, registering a click listener for btnStart alone and a data
 * binder that fills the views and then calls getBanner. A tap outside the dialog cancels it. The
 * banner helper takes its activity from ActivityManager rather than from the context passed to
 * show.
 */
package com.zaltavia.module_lorrorix.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import ads.TurntableHelper
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.module_lorrorix.R
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.DialogLayer

object MoguTipsDialog {
    interface OnClick {
        fun onclick()
    }

    fun show(
        context: Context,
        sum: String,
        unitPrice: String,
        subsidy: String,
        onClick: OnClick
    ) {
        AnyLayer.dialog(context)
            .contentView(R.layout.lorrorix_dialog_task_mogu_tips)
            .cancelableOnTouchOutside(true)
            .backgroundBlurPercent(0.05f)
            .animStyle(DialogLayer.AnimStyle.ALPHA)
            .gravity(Gravity.CENTER)
            .backgroundColorInt(Color.parseColor("#33000000"))
            .onClick(Layer.OnClickListener { layer, v ->
                when (v.id) {
                    // Only btnStart is passed to onClick below, so this is the only id that can
                    // reach the listener.
                    R.id.btnStart -> {
                        onClick.onclick()
                    }
                }
            }, R.id.btnStart
            )
            .bindData(Layer.DataBinder { layer ->
                val tvSum = layer.getView<TextView>(R.id.tv_sum)
                val tvUnitPrice = layer.getView<TextView>(R.id.tv_unit_price)
                val tvSubsidy = layer.getView<TextView>(R.id.tv_subsidy)
                val fl_banner = layer.getView<FrameLayout>(R.id.fl_banner)
                // Each value is shown exactly as passed, with the yuan sign appended and no number
                // formatting; for example, "12.5" becomes "12.5元".
                tvSum.setText(sum + "元")
                tvUnitPrice.setText(unitPrice + "元")
                tvSubsidy.setText(subsidy + "元")
                getBanner(fl_banner)
            })
            .show()
    }

    /**
     * 在 fl_banner 中加载广告
     */
    private fun getBanner(fl_banner: FrameLayout) {
        val currentActivity =
            ActivityManager.getInstance().currentActivity()
        // The helper is bound to the activity that ActivityManager reports as current at binding
        // time, which can differ from the dialog's own context.
        val helper = TurntableHelper(currentActivity, fl_banner)
        helper.load()
        helper.setOnLoadListener(object : TurntableHelper.LoadListener {
            override fun onLoad(ad_id: String?) {}
        })
        helper.setAdResultListener(object : TurntableHelper.AdListener {
            override fun onGdtSuccess() {}
            override fun onCsjSuccess() {}
            override fun fail() {}
        })
    }
}
