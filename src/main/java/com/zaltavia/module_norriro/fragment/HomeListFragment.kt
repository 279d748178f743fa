/*
 * Runs the paged recipe home. refreshData and loadMore deliver pages through categoryData or
 * categoryInfo, and both go to showPage. showPage replaces the list for page 1 and appends later
 * pages, then inserts an ad row AD_OFFSET rows into the new page and loads an ad for it. Scrolling
 * to the bottom while idle asks for the next page. A sign info result opens the sign dialog when
 * any rule has the TODAY status.
 */
package com.zaltavia.module_norriro.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.ad.loader.FeedAdHelper
import app.norriro.ads.SignHelper
import app.norriro.home.AdInsertListener
import app.norriro.home.ClassifyNavClickListener
import app.norriro.home.EventPostClickListener
import app.norriro.home.HomeAdapterChangeCallback
import com.zaltavia.frame.api.bean.SignInfoData
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_ad.data.AdType
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_norriro.R
import com.zaltavia.module_norriro.adapter.HomeAdapter
import com.zaltavia.module_norriro.mvvm.model.HomeModel
import com.zaltavia.module_norriro.mvvm.model.ModelFactory
import com.zaltavia.module_norriro.mvvm.viewmodel.HomeViewModel

/**
 * The recipe home: pages of recipes with an ad slot in each page, the classify and event buttons,
 * and the daily sign dialog when today is not signed yet.
 */
class HomeListFragment : BaseFragment() {

    private val adapter = HomeAdapter()
    lateinit var viewModel: HomeViewModel
    /**
     * Built in initView with a callback holding this fragment; showPage uses it for each page's
     * ad.
     */
    private lateinit var feedAdHelper: FeedAdHelper

    override fun getLayoutId(): Int = R.layout.norriro_fragment_home_list

    fun getAdapter(): HomeAdapter = adapter

    override fun initView() {
        val app = requireActivity().application
        viewModel = ViewModelProvider(this, ModelFactory { HomeViewModel(app, HomeModel(app)) })[HomeViewModel::class.java]
        feedAdHelper = FeedAdHelper(requireActivity(), HomeAdapterChangeCallback(this))
        val list = requireView().findViewById<RecyclerView>(R.id.rvList)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when scrolling has stopped and the list cannot move further down,
                // that is, the last row is in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
    }

    override fun initListener() {
        requireView().findViewById<View>(R.id.tvClassify)!!.setOnClickListener(ClassifyNavClickListener.instance)
        requireView().findViewById<View>(R.id.tvEvent)!!.setOnClickListener(EventPostClickListener.instance)
        viewModel.categoryData.observe(viewLifecycleOwner) { showPage(it) }
        viewModel.categoryInfo.observe(viewLifecycleOwner) { showPage(it) }
        // Opens the dialog when any rule's status is TODAY; a null rule list counts as none.
        viewModel.signInfo.observe(viewLifecycleOwner) { info ->
            if (info.rules.orEmpty().any { it.status == SignInfoData.TODAY }) SignHelper.instance.show(requireActivity(), info)
        }
    }

    override fun initData() {
        viewModel.refreshData()
        viewModel.loadSignInfo()
    }

    private fun showPage(data: CategoryData) {
        val page = data.busData.orEmpty()
        // Page 1 starts at 0 and replaces the list. Later pages start at the current row count, so
        // with 20 rows loaded, page 2 starts at 20.
        val start = if (viewModel.pageNumber == 1) 0 else adapter.data.size
        if (start == 0) {
            // Old ad positions no longer apply once the whole list is replaced.
            adapter.adItems.clear()
            adapter.setList(page)
        } else {
            adapter.addData(page)
        }
        // The slot sits AD_OFFSET rows into the new page: 0 + 3 = 3 on page 1, and 20 + 3 = 23 on
        // page 2.
        val adType = AdType(start + AD_OFFSET)
        AdInsertListener(this).insertAd(adType)
        // The ad loads only when the row at that position is an ad row. A position past the end
        // gives null from getOrNull, and nothing loads.
        if (adapter.data.getOrNull(adType.position)?.isAd == true) feedAdHelper.load(adType)
    }

    companion object {
        /** Where in each page its ad slot goes. */
        private const val AD_OFFSET = 3

        @JvmStatic
        fun getAdapter(fragment: HomeListFragment): RecyclerView.Adapter<*> = fragment.adapter
    }
}
