/*
 * Loads one Pangle express ad into its frame and keeps it until destroy or the next successful
 * load. Set the listeners before load: adListener hears of success or failure, loadListener only
 * of failures.
 */
package ads

import android.app.Activity
import android.widget.FrameLayout
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * The express ad under the turntable and its dialogs: one Pangle express ad in the given frame,
 * kept until [destroy].
 */
class TurntableHelper(private val activity: Activity?, private val container: FrameLayout?) {
    interface LoadListener {
        /** [msg] is the SDK's reason when the load failed. */
        fun onLoad(msg: String?)
    }

    interface AdListener {
        fun onCsjSuccess()

        fun onGdtSuccess()

        fun fail()
    }

    private var loadListener: LoadListener? = null
    private var adListener: AdListener? = null
    private var ad: TTNativeExpressAd? = null

    fun setOnLoadListener(listener: LoadListener?) {
        loadListener = listener
    }

    fun setAdResultListener(listener: AdListener?) {
        adListener = listener
    }

    fun load() {
        // Without an activity, an ad manager or a frame, load fails at once and loadListener is
        // not called.
        val adNative = activity?.let { AdManagerHolder.get()?.createAdNative(it) }
        if (adNative == null || container == null) {
            adListener?.fail()
            return
        }
        // Asks for a single ad, 300 dp wide.
        val slot = AdSlot.Builder().setExpressViewAcceptedSize(300f, 0f).setAdCount(1).build()
        adNative.loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                loadListener?.onLoad(message)
                adListener?.fail()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty answer takes the error path with code 0 and a null message, so
                // loadListener gets null.
                val loaded = ads.firstOrNull() ?: return onError(0, null)
                // Releasing the old ad and clearing the frame first means a repeat load replaces
                // the ad instead of stacking a second one.
                destroy()
                ad = loaded
                loaded.render()
                container.addView(loaded.expressAdView)
                adListener?.onCsjSuccess()
            }
        })
    }

    fun destroy() {
        ad?.destroy()
        ad = null
        container?.removeAllViews()
    }
}
