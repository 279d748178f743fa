/*
 * Lists places in a RecyclerView from a HomeViewModel owned by this activity. initData asks for
 * the cities through queryCities, and the cityLiveData observer replaces the adapter's list with
 * each answer. Row taps go to AreaCodeItemClickListener, which is built around this activity.
 */
package com.zaltavia.module_box

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AreaCodeItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_box.data.CityData

/** Area code query, first step: the provinces; a province opens its cities. */
class AreaCodeQueryActivity : BaseActivity() {

    val adapter = CityAdapter()

    override fun getLayoutId(): Int = R.layout.box_activity_area_code

    override fun getToolbarTitle(): String = getString(R.string.box_area_code)

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener(AreaCodeItemClickListener(this))
        // The observer runs only while the activity is at least started, and after a recreation it
        // receives the last value again.
        TheTextConversionActivity.obtainViewModel(this).cityLiveData.observe(this) { adapter.setList(it) }
    }

    override fun initData() {
        TheTextConversionActivity.obtainViewModel(this).queryCities()
    }

    /** One line per place: its name. */
    class CityAdapter : BaseQuickAdapter<CityData.Result, BaseViewHolder>(R.layout.box_item_city) {
        /**
         * This adapter is also used by the details screen. It shows only the name; ids and codes
         * stay in the item.
         */
        override fun convert(holder: BaseViewHolder, item: CityData.Result) {
            holder.setText(R.id.tv_name, item.name)
        }
    }
}
