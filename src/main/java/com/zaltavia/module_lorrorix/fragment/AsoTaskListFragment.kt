/*
 * Shows an ASO task list that grows page by page. initData wires up the list and the load-more
 * listener, resets the page count and asks for the first page. Each taskInfo answer then replaces
 * or extends the rows, depending on the view model's pageNumber. Subclasses supply the LiveData,
 * the request and the page count.
 */
package com.zaltavia.module_lorrorix.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.frame.api.bean.ZbASOTaskInfoData
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.frame.common.mvvm.viewmodel.BaseRefreshViewModel
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.SearchTaskExpert1Adapter
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory

/** An ASO task list over one of the HomeZbASO* view models, page by page as it scrolls. */
abstract class AsoTaskListFragment<VM : BaseRefreshViewModel<*, *>> : BaseMvvmFragment<ViewDataBinding, VM>() {
    private val adapter = SearchTaskExpert1Adapter(ArrayList())

    /** Pages of the list, as the view model's last answer gave them. */
    abstract fun totalPages(): Int

    abstract fun resetTotalPages()

    abstract fun taskInfo(): LiveData<out ZbASOTaskInfoData?>

    abstract fun loadTaskList()

    override fun getLayoutId(): Int = R.layout.fragment_aso_task_list

    override fun getViewModelFactory() = HomeModelFactory.getInstance(requireActivity().application)

    override fun initObservers() {
        // Observed with viewLifecycleOwner, so answers stop reaching the view once it is
        // destroyed; a null answer or a null list counts as an empty page.
        taskInfo().observe(viewLifecycleOwner, Observer { info ->
            val page = info?.list ?: ArrayList()
            // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are
            // appended.
            if (viewModel.pageNumber == 1) adapter.setList(page) else adapter.addData(page)
            // For example, with 3 pages, page 3 ends load-more and the footer stops asking, while
            // page 2 leaves it ready for the next scroll.
            if (viewModel.pageNumber >= totalPages()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        })
    }

    override fun initData() {
        val list = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // loadMore runs on the view model before the next request is sent.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
            loadTaskList()
        }
        // The count is reset and the view model refreshed before the first request goes out.
        resetTotalPages()
        viewModel.refreshData()
        loadTaskList()
    }
}
