/*
 * Requests one Pangle express ad sized to the caller's frame, renders it and swaps it into that
 * frame, reporting through Listener. Nothing is kept between calls, so each call is a fresh
 * request.
 */
package app.core.ad.loader

import android.content.Context
import android.view.ViewGroup
import app.module.ad.holder.AdManagerHolder
import com.anythink.nativead.api.ATNative
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * The banner: one Pangle express ad, as wide as the caller's frame, put into that frame.
 */
class BannerAdLoader {
    interface Listener {
        /** The ad came from Pangle, so there is no TopOn ad to pass: atNative is null. */
        fun onSuccess(atNative: ATNative?)

        fun onError()
    }

    companion object BannerLoader {
        /** [width] is in pixels; without a context or a width there is nothing to load. */
        @JvmStatic
        fun load(context: Context?, container: ViewGroup, width: Int, listener: Listener) {
            // A null context or no ad manager means no loader, and so an error.
            val adNative = context?.let { AdManagerHolder.get()?.createAdNative(it) }
            if (adNative == null || width <= 0) {
                listener.onError()
                return
            }
            // Pixels to dp: a 1080 px frame at density 3 asks for a 360 dp ad.
            val slot = AdSlot.Builder()
                .setExpressViewAcceptedSize(width / context.resources.displayMetrics.density, 0f)
                .setAdCount(1)
                .build()
            adNative.loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) = listener.onError()

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // An empty answer counts as an error.
                    val ad = ads.firstOrNull() ?: return listener.onError()
                    ad.render()
                    // Clearing first means a reload replaces the old banner, along with anything
                    // else in the frame.
                    container.removeAllViews()
                    container.addView(ad.expressAdView)
                    listener.onSuccess(null)
                }
            })
        }
    }
}
