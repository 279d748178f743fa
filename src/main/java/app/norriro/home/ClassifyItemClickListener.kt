/*
 * Keeps a single selection in the classify list. A tap clears every item's isSelect flag, marks
 * the tapped item, redraws every row, and smoothly scrolls the rvContent list to the same
 * position.
 */
package app.norriro.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zaltavia.module_norriro.R
import com.zaltavia.module_norriro.fragment.ClassifyFragment
import com.zaltavia.utils.recylerview.RecylerViewUtils

class ClassifyItemClickListener(val fragment: ClassifyFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 设置当前位置
        fragment.setCurrentPosition(position)

        // 取消所有选择
        for (busData in fragment.getAdapter().data) {
            busData.isSelect = false
        }

        // 设置当前选中项
        fragment.getAdapter().data[position].isSelect = true
        // The whole range is refreshed, not just the tapped row, so the row that was selected
        // before is redrawn as unselected too.
        fragment.getAdapter().notifyItemRangeChanged(0, fragment.getAdapter().data.size)

        // 滚动到指定位置
        RecylerViewUtils.smoothMoveToPosition(fragment.requireView().findViewById<RecyclerView>(R.id.rvContent)!!, position)
    }
}
