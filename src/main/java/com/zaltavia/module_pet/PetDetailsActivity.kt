/*
 * Shows a blog or a store goods item. open puts the id and a goods flag into the intent, and
 * initData picks the matching loader. Both LiveData feed the same two text views through show.
 */
package com.zaltavia.module_pet

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.router.RouterHelper
import com.zaltavia.R
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel

/** The detail of a blog, or of a store goods item when [KEY_GOODS] is set; the id comes as the extra. */
class PetDetailsActivity : BaseActivity() {

    companion object {
        const val KEY_GOODS = "goods"

        fun open(context: Context, id: String, goods: Boolean) {
            context.startActivity(Intent(context, PetDetailsActivity::class.java).putExtra(RouterHelper.KEY_DATA, id).putExtra(KEY_GOODS, goods))
        }
    }

    private lateinit var viewModel: HomeViewModel

    override fun getLayoutId(): Int = R.layout.pet_activity_details

    override fun initView() {
        // initView must run before initData, because viewModel is lateinit and reading it earlier
        // throws.
        viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(HomeViewModel::class.java)
        viewModel.detailsLiveData.observe(this) { show(it?.title, it?.content) }
        // The goods text is the price after ¥, then the description on the next line.
        viewModel.goodsDetailsLiveData.observe(this) { show(it?.title, "¥${it?.actualPrice}\n${it?.desc}") }
    }

    private fun show(title: String?, content: String?) {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
    }

    override fun initData() {
        // With no id extra nothing is loaded, and the views stay as laid out.
        val id = intent.getStringExtra(RouterHelper.KEY_DATA) ?: return
        if (intent.getBooleanExtra(KEY_GOODS, false)) viewModel.loadGoodsDetails(id) else viewModel.loadDetails(id)
    }
}
