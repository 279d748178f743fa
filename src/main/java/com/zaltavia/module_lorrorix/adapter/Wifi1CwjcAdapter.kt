/*
 * Binds a mixed list of device entries and feed ads. A CwjcData item shows its MAC address in fl1,
 * and its label depends on position: the first row is the local device, every later row another
 * device. A TTFeedAd item hides fl1 and hosts the ad's view in fl_banner. Items of any other type
 * change nothing, so they keep the holder's previous state.
 */
package com.zaltavia.module_lorrorix.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.data.CwjcData

import java.util.ArrayList

class Wifi1CwjcAdapter(data: ArrayList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_wifi1_cwjc, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val tv1 = holder.getView<TextView>(R.id.tv1)
        val tv2 = holder.getView<TextView>(R.id.tv2)
        val fl1 = holder.getView<FrameLayout>(R.id.fl1)
        val flBanner = holder.getView<LinearLayout>(R.id.fl_banner)
        if (item is CwjcData) {
            fl1.visibility = View.VISIBLE
            flBanner.visibility = View.GONE
            // The this-device label depends only on position 0. If an ad item sits first, no
            // device row gets that label.
            if (holder.adapterPosition == 0) {
                tv2.text = "本机设备"
            } else {
                tv2.text = "其他设备"
            }
            tv1.text = item.mac
        } else if (item is TTFeedAd) {
            fl1.visibility = View.GONE
            flBanner.visibility = View.VISIBLE
            // Clears an earlier ad view from this holder before the new one is added.
            flBanner.removeAllViews()
            val ad: TTNativeAd = item
            // An ad view still shown by an earlier holder leaves it first.
            (ad.getAdView().parent as? ViewGroup)?.removeView(ad.getAdView())
            flBanner.addView(ad.getAdView())
            // Is called only after the view has been attached to the container.
            ad.render()
        }
    }
}
