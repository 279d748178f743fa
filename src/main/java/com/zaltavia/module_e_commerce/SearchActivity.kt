/*
 * Goods search screen on a SearchViewModel from the shared HomeModelFactory. The words in
 * historyWords appear as tappable rows; tapping one, or tapping the search button with the typed
 * text, goes through search, which fills the text box, sets keyWords on the view model and
 * refreshes. Results and suggestions are both drawn into ll_result, each replacing the rows, so
 * whichever answer arrives last is the one shown.
 */
package com.zaltavia.module_e_commerce

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_e_commerce.fragment.HomeFragment
import com.zaltavia.module_e_commerce.mvvm.factory.HomeModelFactory
import com.zaltavia.module_e_commerce.mvvm.viewmodel.SearchViewModel

/** Goods search: hot words to pick from, the home goods until a search, then the goods found. */
class SearchActivity : BaseActivity() {

    private lateinit var viewModel: SearchViewModel

    override fun getLayoutId(): Int = R.layout.ec_activity_search

    override fun initView() {
        viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(application)!!).get(SearchViewModel::class.java)
        viewModel.historyWords.observe(this) { HomeFragment.showRows(this, findViewById(R.id.ll_hot_words), it, ::search) }
        viewModel.resultData.observe(this) { HomeFragment.showGoods(findViewById(R.id.ll_result), it.list) }
        viewModel.suggestData.observe(this) { HomeFragment.showGoods(findViewById(R.id.ll_result), it.list) }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_search).setOnClickListener { search(findViewById<EditText>(R.id.et_search).text.toString()) }
    }

    private fun search(words: String) {
        // Writing the words back into the box keeps it in step when the search starts from a
        // tapped row instead of typing.
        findViewById<EditText>(R.id.et_search).setText(words)
        // keyWords is set before refreshData so the refresh searches for these words.
        viewModel.keyWords = words
        viewModel.refreshData()
    }

    override fun initData() {
        viewModel.requestHotWords()
        viewModel.requestHomeData()
    }
}
