/*
 * Holds a list position and an express ad that stays null until one is assigned.
 */
package com.zaltavia.module_ad.data

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** An ad slot of a list: where it goes and, once loaded, its express ad. */
class AdType(val position: Int) {
    var ad: TTNativeExpressAd? = null
}
