/*
 * Reads a string extra, asks the view model for the places under it and lists them with
 * CityAdapter. A tap queries the area code by that row's name, and the areaCodeLiveData observer
 * writes province, city and area code into tv_result. Each activity gets its own view model
 * instance, so the list screen passes nothing here except the extra.
 */
package com.zaltavia.module_box

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.router.RouterHelper
import com.zaltavia.frame.common.mvvm.BaseActivity

/** Area code query, second step: the cities of the province passed as the extra; a city shows its area code. */
class AreaCodeQueryDetailsActivity : BaseActivity() {

    private val adapter = AreaCodeQueryActivity.CityAdapter()

    override fun getLayoutId(): Int = R.layout.box_activity_area_code_details

    override fun getToolbarTitle(): String = getString(R.string.box_area_code)

    override fun initView() {
        val viewModel = TheTextConversionActivity.obtainViewModel(this)
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The item is read from adapter.data at tap time, so it matches the latest setList.
        adapter.setOnItemClickListener { _, _, position -> viewModel.queryAreaCode(adapter.data[position].name) }
        viewModel.childCityLiveData.observe(this) { adapter.setList(it) }
        viewModel.areaCodeLiveData.observe(this) {
            findViewById<TextView>(R.id.tv_result).text = getString(R.string.box_area_code_result, it.province, it.city, it.areacode)
        }
    }

    override fun initData() {
        // Without the extra no query is made and the list stays empty.
        intent.getStringExtra(RouterHelper.KEY_DATA)?.let { TheTextConversionActivity.obtainViewModel(this).queryChildCity(it) }
    }
}
