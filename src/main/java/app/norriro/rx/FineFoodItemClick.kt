/*
 * Turns a click on a recipe row into navigation. It reads the FineFoodData at the clicked position
 * and starts MenuDetailsActivity with a CategoryData.BusData carrying that item's image, title and
 * content id.
 */
package app.norriro.rx

import android.view.View
import app.common.router.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_norriro.MenuDetailsActivity
import com.zaltavia.module_norriro.data.FineFoodData

/** Opens the clicked recommended recipe. */
class FineFoodItemClick : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds FineFoodData items, as FineFoodDialog's adapter does.
        val item = adapter.data[position] as FineFoodData
        RouterHelper.startActivity(view.context, MenuDetailsActivity::class.java,
            CategoryData.BusData(imageUrl = item.imageUrl, title = item.title, contentId = item.contentId))
    }
}
