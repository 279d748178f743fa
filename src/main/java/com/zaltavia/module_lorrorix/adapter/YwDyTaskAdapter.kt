/*
 * Binds each fast task's title and reward into an item_yw_dy_task row, a layout shared with
 * OperationFastAwardSkinAdapter.
 */
package com.zaltavia.module_lorrorix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.bean.DyTaskData
import com.zaltavia.module_lorrorix.R

/** The fast tasks (Dy): title and reward. */
class YwDyTaskAdapter(data: ArrayList<DyTaskData.BusData>) :
    BaseQuickAdapter<DyTaskData.BusData, BaseViewHolder>(R.layout.item_yw_dy_task, data) {
    /**
     * Both texts are set on every bind, so a recycled row never keeps an earlier task's text.
     */
    override fun convert(holder: BaseViewHolder, item: DyTaskData.BusData) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_reward, item.reward)
    }
}
