/*
 * Opens the area-code details screen for a tapped row, passing the id of the CityData.Result at
 * that position to RouterHelper.
 */
package app.config

import android.view.View
import app.common.router.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zaltavia.module_box.AreaCodeQueryActivity
import com.zaltavia.module_box.AreaCodeQueryDetailsActivity
import com.zaltavia.module_box.data.CityData

class AreaCodeItemClickListener(val activity: AreaCodeQueryActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from activity.adapter rather than the callback's adapter parameter, and
        // every row there must be a CityData.Result for the cast to succeed.
        RouterHelper.startActivity(activity, AreaCodeQueryDetailsActivity::class.java, (activity.adapter.data[position] as CityData.Result).id)
    }
}
