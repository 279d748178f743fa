/*
 * Binds one item layout for two kinds of row. Recipe rows get the title, like count, a Glide image
 * and a click listener; ad rows hide the recipe part and put the express ad view into flAd.
 * Positions of bound ad rows are recorded in adItems, which screens clear whenever they replace
 * the whole list. Subclasses change only the tap listener and the dislike callback, through the
 * two open factory methods.
 */
package com.zaltavia.module_norriro.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.norriro.ui.adapter.HomeAdDislikeCallback
import app.norriro.ui.adapter.HomeItemClick
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_norriro.R

/**
 * The recipe list: a recipe opens its video or its detail; an ad slot shows its express ad once
 * loaded, and the ad's dislike removes the slot.
 */
open class HomeAdapter : BaseQuickAdapter<CategoryData.BusData, BaseViewHolder>(R.layout.norriro_item_home) {

    /** Positions of the ad slots shown. */
    val adItems: MutableList<Int> = ArrayList()

    override fun convert(holder: BaseViewHolder, item: CategoryData.BusData) {
        val container = holder.getView<FrameLayout>(R.id.flAd)
        // Both parts are set on every bind because recycled holders switch between ad and recipe
        // rows.
        holder.setGone(R.id.llRecipe, item.isAd)
        container.visibility = if (item.isAd) View.VISIBLE else View.GONE
        if (item.isAd) {
            // An ad row whose ad is not loaded yet stays an empty, visible container.
            val ad = item.ad?.ad ?: return
            val position = holder.adapterPosition
            // Checked first, so rebinding the same slot does not record it twice.
            if (!adItems.contains(position)) adItems.add(position)
            // The callback captures this position and container. The context is passed only when
            // it is an Activity, otherwise null.
            ad.setDislikeCallback(context as? Activity, dislike(position, container, ad))
            // A view can have only one parent, and addView throws if it already has one. The ad
            // view is therefore detached from its earlier container before it is added here.
            val adView = ad.expressAdView
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.removeAllViews()
            container.addView(adView)
            return
        }
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvLike, item.likeCount.toString())
        Glide.with(context).load(item.imageUrl).into(holder.getView<ImageView>(R.id.ivImage))
        holder.itemView.setOnClickListener(itemClick(item))
    }

    protected open fun itemClick(item: CategoryData.BusData): View.OnClickListener = HomeItemClick(this, item)

    protected open fun dislike(position: Int, container: ViewGroup, ad: TTNativeExpressAd): TTAdDislike.DislikeInteractionCallback =
        HomeAdDislikeCallback(this, position, container, ad)

    companion object {
        @JvmStatic
        fun getContext(adapter: HomeAdapter): Context = adapter.context
    }
}
