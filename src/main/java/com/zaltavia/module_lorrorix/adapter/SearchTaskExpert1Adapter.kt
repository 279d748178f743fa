/*
 * Binds a mixed list of task rows into one shared item layout, choosing fields by each item's
 * runtime type: ClientSampleTaskData, ZbASOTaskInfoData.Data or AylListData.BusData. Each branch
 * fills the icon, title, optional market line and price, then attaches the click listener that
 * belongs to that type. The three types are distinct, so at most one branch runs per row.
 * LoadMoreModule adds the adapter library's paging support.
 */
package com.zaltavia.module_lorrorix.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
import com.zaltavia.frame.api.bean.AylListData
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.picture.GlideEngine
import com.zaltavia.view.roundedImageView.RoundedImageView
import java.math.BigDecimal

class SearchTaskExpert1Adapter(data: ArrayList<Any>) : LoadMoreModule, BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_zb_list_expert, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        val imgHead: RoundedImageView = holder.getView(R.id.item_img_head)
        val ivIng: ImageView = holder.getView(R.id.iv_ing)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val viewLine: View = holder.getView(R.id.view_line)
        val tvMarket: TextView = holder.getView(R.id.tv_market)
        val tvPrice: TextView = holder.getView(R.id.tv_price)
        // The indicator is shown before any branch runs, since every item type uses it.
        ivIng.visibility = View.VISIBLE

        if (item is ClientSampleTaskData) {
            GlideEngine.createGlideEngine().loadImage(context, item.icon, imgHead)
            tvTitle.text = item.showName
            // An empty or null desc hides both the divider and the market text, so the row
            // collapses to title and price. Visibility is set in both directions because holders
            // are recycled between rows.
            if (TextUtils.isEmpty(item.desc)) {
                viewLine.visibility = View.GONE
                tvMarket.visibility = View.GONE
            } else {
                viewLine.visibility = View.VISIBLE
                tvMarket.visibility = View.VISIBLE
                tvMarket.text = item.desc
            }
            // Dividing by 1 only rescales to two places with half-up rounding, so 3.456 shows as
            // 3.46 and 2 shows as 2.00.
            tvPrice.text =
                item.showMoney.divide(BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP)
                    .toString()
            holder.itemView.setOnClickListener(
                MokuDetailClickListener(
                    item
                )
            )

        }

        // Icons for this type arrive as a path and are prefixed with a fixed base address. The
        // market line is always shown for this type.
        if (item is ZbASOTaskInfoData.Data) {
            GlideEngine.createGlideEngine()
                .loadImage(context, "http://task-resource.example" + item.icon, imgHead)
            tvTitle.text = item.title
            viewLine.visibility = View.VISIBLE
            tvMarket.visibility = View.VISIBLE
            tvMarket.text = item.market_name
            // The price is shown exactly as it arrives, without any reformatting.
            tvPrice.text = item.no_vip_price

            holder.itemView.setOnClickListener(
                ZbTaskDetailClickListener(
                    item
                )
            )
        }

        if (item is AylListData.BusData) {
            GlideEngine.createGlideEngine()
                .loadImage(context, item.appIcon, imgHead)
            tvTitle.text = item.appName
            viewLine.visibility = View.GONE
            tvMarket.visibility = View.GONE
            // The price is converted to a double and formatted to two decimals, so 5 shows as
            // 5.00.
            tvPrice.text = String.format("%.2f", item.price.toDouble())
            holder.itemView.setOnClickListener(
                SearchTaskExpert1AppClickListener(
                    item
                )
            )
        }


    }

}
