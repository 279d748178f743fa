/*
 * Loads one express ad through the TTAdNative from AdManagerHolder. On success it places the ad's
 * view in the CSJ container, shows the CSJ frame and hides the GDT frame. Results reach callers
 * only through the listeners, so set them before show. A missing activity, native or CSJ container
 * gives fail at once. An SDK error gives onLoad with its message and then fail. A load gives
 * onCsjSuccess. Nothing here ever calls onGdtSuccess.
 */
package com.zaltavia.module_ad.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * The express ad of a dialog. Each dialog has a GDT slot and a CSJ slot (a frame shown or hidden,
 * and the container in it); the ad comes from Pangle (CSJ), so the CSJ slot shows it and the GDT
 * slot is hidden.
 */
class DialogNativeExpressManager(private val activity: Activity?) {
    interface LoadListener {
        /** [msg] is the SDK's reason when the load failed. */
        fun onLoad(msg: String?)
    }

    interface AdListener {
        fun onCsjSuccess(ad: TTNativeExpressAd?)

        fun onGdtSuccess()

        fun fail()
    }

    private var loadListener: LoadListener? = null
    private var adListener: AdListener? = null

    fun setLoadListener(listener: LoadListener?) {
        loadListener = listener
    }

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    fun show(gdtLayout: FrameLayout?, gdtContainer: FrameLayout?, csjLayout: FrameLayout?, csjContainer: FrameLayout?) {
        val adNative = activity?.let { AdManagerHolder.get()?.createAdNative(it) }
        if (adNative == null || csjContainer == null) {
            adListener?.fail()
            return
        }
        // One ad is asked for, and only the first is used below.
        val slot = AdSlot.Builder().setExpressViewAcceptedSize(300f, 0f).setAdCount(1).build()
        adNative.loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                loadListener?.onLoad(message)
                adListener?.fail()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list goes through onError with code 0 and a null message, so it is
                // reported like an SDK failure.
                val ad = ads.firstOrNull() ?: return onError(0, null)
                ad.render()
                gdtLayout?.visibility = View.GONE
                // Emptying the container first means a repeated show never holds two ad views.
                csjContainer.removeAllViews()
                csjContainer.addView(ad.expressAdView)
                csjLayout?.visibility = View.VISIBLE
                adListener?.onCsjSuccess(ad)
            }
        })
    }
}
