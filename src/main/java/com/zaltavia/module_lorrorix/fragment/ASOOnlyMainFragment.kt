package com.zaltavia.module_lorrorix.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.SearchTaskExpert1Adapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbASONewViewModel

/** The ASO task list of HomeZbASONewViewModel, page by page as it scrolls. */
class ASOOnlyMainFragment : BaseMvvmFragment<ViewDataBinding, HomeZbASONewViewModel>() {
    private val adapter = SearchTaskExpert1Adapter(ArrayList())

    companion object {
        /** Pages of the list, as its last answer gave them. */
        private var totalPage = 1

        @JvmStatic
        fun getTotalPage(): Int = totalPage

        @JvmStatic
        fun setTotalPage(pages: Int) {
            totalPage = pages
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_aso_task_list

    override fun getViewModelClass(): Class<HomeZbASONewViewModel> = HomeZbASONewViewModel::class.java

    override fun getViewModelFactory() = HomeModelFactory.getInstance(requireActivity().application)

    override fun initObservers() {
        viewModel.taskInfo.observe(viewLifecycleOwner, Observer { info ->
            val page = info?.list ?: ArrayList()
            if (viewModel.pageNumber == 1) adapter.setList(page) else adapter.addData(page)
            if (viewModel.pageNumber >= getTotalPage()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        })
    }

    override fun initData() {
        val list = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
            viewModel.loadTaskList()
        }
        setTotalPage(1)
        viewModel.refreshData()
        viewModel.loadTaskList()
    }
}
