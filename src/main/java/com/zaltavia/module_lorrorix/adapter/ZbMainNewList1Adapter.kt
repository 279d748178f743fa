/*
 * Binds crowdsourcing tasks into item_zb_list_expert rows, and as a LoadMoreModule lets the list
 * page as it scrolls; a tap on a row hands that task's id to TaskCallbacks.
 */
package com.zaltavia.module_lorrorix.adapter

import android.widget.TextView
import app.task.TaskCallbacks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.bean.ZbTaskInfoData
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.picture.GlideEngine
import com.zaltavia.view.roundedImageView.RoundedImageView

/** The crowdsourcing task list: icon, title, app or type, price; a tap starts the task. */
class ZbMainNewList1Adapter(data: MutableList<ZbTaskInfoData.Data>) :
    BaseQuickAdapter<ZbTaskInfoData.Data, BaseViewHolder>(R.layout.item_zb_list_expert, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ZbTaskInfoData.Data) {
        GlideEngine.createGlideEngine().loadImage(context, item.head_img, holder.getView<RoundedImageView>(R.id.item_img_head))
        holder.getView<TextView>(R.id.tv_title).text = item.title
        // An empty app name falls back to type_name, so tv_market always has something to show.
        holder.getView<TextView>(R.id.tv_market).text = if (item.getApp_name().isNotEmpty()) item.getApp_name() else item.type_name
        // VIP users see vip_price and others no_vip_price, wrapped as "+" price "元", so a price of
        // 2.5 shows as +2.5元.
        holder.getView<TextView>(R.id.tv_price).text = "+" + (if (item.is_vip) item.vip_price else item.no_vip_price) + "元"
        // The listener is set again on every bind, so a recycled row always posts the task it now
        // shows.
        holder.itemView.setOnClickListener { TaskCallbacks.getInstance().postTask(item.id, 0, 0, "0") }
    }
}
