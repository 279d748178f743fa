/*
 * Variant of HomeAdapter for lists inside a recipe screen: it swaps in Home1ItemClick for taps and
 * HomeAd1DislikeCallback for an ad's dislike, and keeps the inherited binding.
 */
package com.zaltavia.module_norriro.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.norriro.ui.adapter.Home1ItemClick
import app.norriro.ui.adapter.HomeAd1DislikeCallback
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zaltavia.module_common.data.CategoryData

/** The recipe list inside a recipe screen: opening a recipe replaces the current screen. */
class Home1Adapter : HomeAdapter() {

    override fun itemClick(item: CategoryData.BusData): View.OnClickListener = Home1ItemClick(this, item)

    override fun dislike(position: Int, container: ViewGroup, ad: TTNativeExpressAd): TTAdDislike.DislikeInteractionCallback =
        HomeAd1DislikeCallback(this, position, container, ad)

    companion object {
        // Static access to the adapter's context for helpers in other packages.
        @JvmStatic
        fun getContext(adapter: Home1Adapter): Context = adapter.context
    }
}
