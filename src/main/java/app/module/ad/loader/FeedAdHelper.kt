/*
 * Asks the shared Pangle manager for one native express ad and, when it loads, stores it in the
 * given AdType, renders it and reports AdType.position to the listener so the list can refresh
 * that item.
 */
package app.module.ad.loader

import android.app.Activity
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zaltavia.module_ad.data.AdType

/**
 * Loads a Pangle express ad into a list's ad slot; once it has rendered, the list is told which
 * item changed.
 */
class FeedAdHelper(private val activity: Activity, private val listener: OnItemChangedListener) {

    interface OnItemChangedListener {
        fun onItemChanged(position: Int)
    }

    fun load(adType: AdType) {
        val slot = AdSlot.Builder().setAdCount(1).build()
        // With no manager from the holder, the chain stops here and no callback ever fires.
        AdManagerHolder.get()?.createAdNative(activity)?.loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            // Load errors are dropped; adType keeps whatever ad it already held.
            override fun onError(code: Int, message: String?) {}

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first returned ad is used; an empty list ends here.
                val ad = ads.firstOrNull() ?: return
                // An ad arriving once the activity is finishing is destroyed instead of stored or
                // rendered.
                if (activity.isFinishing) return ad.destroy()
                adType.ad = ad
                ad.render()
                listener.onItemChanged(adType.position)
            }
        })
    }
}
