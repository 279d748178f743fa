/*
 * Shows one goods item and its similar goods, keyed by the id string passed in the intent under
 * RouterHelper.KEY_DATA. The view model is created in initView and used in initData, so initView
 * has to run first; initData then starts both requests, whose answers arrive through the two
 * observers. Without an id nothing is requested.
 */
package com.zaltavia.module_e_commerce

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.router.RouterHelper
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_e_commerce.fragment.HomeFragment
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.HomeViewModel

/** A goods item (its id is the extra) with its similar goods. */
class GoodsDetailsActivity : BaseActivity() {

    private lateinit var viewModel: HomeViewModel

    override fun getLayoutId(): Int = R.layout.ec_activity_goods_details

    override fun initView() {
        viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(HomeViewModel::class.java)
        viewModel.goodsDetails.observe(this) {
            findViewById<TextView>(R.id.tv_title).text = it.title
            findViewById<TextView>(R.id.tv_content).text = getString(R.string.ec_goods_details, it.actualPrice, it.desc)
        }
        // Similar goods reuse the shop home's row builder, so a tapped row opens another detail
        // screen of this same kind.
        viewModel.homeItems.observe(this) { HomeFragment.showGoods(findViewById(R.id.ll_similar), it) }
    }

    override fun initData() {
        val id = intent.getStringExtra(RouterHelper.KEY_DATA) ?: return
        viewModel.requestGoodsDetails(id)
        viewModel.requestHomeItems(id)
    }
}
