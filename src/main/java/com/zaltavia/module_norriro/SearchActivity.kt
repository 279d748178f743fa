/*
 * Runs recipe search. Hot words from the view model fill a TagFlowLayout, and tapping one or
 * pressing the keyboard's search action starts a query. Results fill a Home1Adapter list that ends
 * in one ad row. hotWords is the tag adapter's backing list, and the helpers given this activity
 * reach it, the tag adapter and the list adapter through the static getters. initData loads the
 * hot words and posts SearchFocusRunnable on the search box after 300 ms.
 */
package com.zaltavia.module_norriro

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.ad.loader.FeedAdHelper
import app.norriro.ui.SearchAdapterRefresher
import app.norriro.ui.SearchFocusRunnable
import app.norriro.ui.SearchHotObserver
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_ad.data.AdType
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_norriro.adapter.Home1Adapter
import com.zaltavia.module_norriro.mvvm.model.ModelFactory
import com.zaltavia.module_norriro.mvvm.model.SearchModel
import com.zaltavia.module_norriro.mvvm.viewmodel.SearchViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/** Recipe search: the hot words to pick from, the keyboard open on the box, and the results. */
class SearchActivity : BaseActivity() {

    /**
     * The same list object the tag adapter was built on, so a tag's position indexes into it.
     */
    private val hotWords: MutableList<String> = ArrayList()
    /**
     * Null until initView builds it.
     */
    private var hotAdapter: TagAdapter<String>? = null
    private val adapter = Home1Adapter()
    lateinit var viewModel: SearchViewModel

    override fun getLayoutId(): Int = R.layout.norriro_activity_search

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        viewModel = ViewModelProvider(this, ModelFactory { SearchViewModel(application, SearchModel(application)) })[SearchViewModel::class.java]
        val list = findViewById<RecyclerView>(R.id.rvList)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Tags are inflated with attachToRoot false because the flow layout adds them itself.
        hotAdapter = object : TagAdapter<String>(hotWords) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tag = LayoutInflater.from(parent.context).inflate(R.layout.norriro_item_hot_word, parent, false) as TextView
                tag.text = t
                return tag
            }
        }
        findViewById<TagFlowLayout>(R.id.flHot)!!.setAdapter(hotAdapter)
    }

    override fun initListener() {
        val search = findViewById<AppCompatEditText>(R.id.etSearch)!!
        findViewById<TagFlowLayout>(R.id.flHot)!!.setOnTagClickListener { _, position, _ ->
            search.setText(hotWords[position])
            // A tapped word fills the box and is searched at once; returning true marks the tap
            // handled.
            search(hotWords[position])
            true
        }
        // Only IME_ACTION_SEARCH searches, and only that action is reported handled, so other
        // editor actions keep their default behaviour.
        search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(search.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        viewModel.searchHot.observe(this, SearchHotObserver(this))
        viewModel.categoryData.observe(this) { showResults(it) }
    }

    override fun initData() {
        viewModel.loadHotSearch()
        // Posted to the search box's queue with a 300 ms delay rather than run at once.
        findViewById<View>(R.id.etSearch)!!.postDelayed(SearchFocusRunnable(this), 300)
    }

    private fun search(word: String) {
        // Empty or whitespace-only input sends no request.
        if (word.isBlank()) return
        // The word goes in the categoryName field, the same field the category lists use, before
        // refreshData is called.
        viewModel.categoryReq.categoryName = word
        viewModel.refreshData()
    }

    private fun showResults(data: CategoryData) {
        // Each result set replaces the list, so old ad positions are cleared. The ad row follows
        // the results: 8 results put it at index 8, and no results put it at 0.
        adapter.adItems.clear()
        adapter.setList(data.busData.orEmpty())
        val adType = AdType(adapter.data.size)
        adapter.addData(CategoryData.BusData(isAd = true, ad = adType))
        FeedAdHelper(this, SearchAdapterRefresher(this)).load(adType)
    }

    companion object {
        /**
         * Static getters give helpers in other packages the private list adapter, hot words and
         * tag adapter.
         */
        @JvmStatic
        fun getAdapter(activity: SearchActivity): RecyclerView.Adapter<*> = activity.adapter

        @JvmStatic
        fun getHotWords(activity: SearchActivity): MutableList<String> = activity.hotWords

        @JvmStatic
        fun getHotAdapter(activity: SearchActivity): TagAdapter<String>? = activity.hotAdapter
    }
}
