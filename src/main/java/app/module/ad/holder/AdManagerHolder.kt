/*
 * A process-wide object holding one TTAdManager created when the object is first used; get never
 * returns null despite its nullable type.
 */
package app.module.ad.holder

import com.bytedance.sdk.openadsdk.TTAdManager

/**
 * Holds the app's one Pangle (CSJ) ad manager, from which every loader makes its ad loader.
 */
object AdManagerHolder {
    private val manager = TTAdManager()

    @JvmStatic
    fun get(): TTAdManager? = manager
}
