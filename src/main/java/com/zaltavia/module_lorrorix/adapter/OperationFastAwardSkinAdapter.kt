/*
 * Binds each skin rule-menu entry's name into tv_title of an item_yw_dy_task row, the same row
 * layout that YwDyTaskAdapter uses.
 */
package com.zaltavia.module_lorrorix.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.bean.SkinConfigData
import com.zaltavia.module_lorrorix.R

/** The skin's fast-award entries: their names. */
class OperationFastAwardSkinAdapter(data: ArrayList<SkinConfigData.Rule_menu>) :
    BaseQuickAdapter<SkinConfigData.Rule_menu, BaseViewHolder>(R.layout.item_yw_dy_task, data) {
    override fun convert(holder: BaseViewHolder, item: SkinConfigData.Rule_menu) {
        // Only the title is bound, so tv_reward keeps whatever text the layout gives it.
        holder.setText(R.id.tv_title, item.name)
    }
}
