/*
 * Shows tasks from one view-model event: recommended tasks fill a RecyclerView adapter that shares
 * the view model, and common tasks become tappable text rows in a LinearLayout. initView must run
 * before initData, because both lateinit fields are set there and used by the observer. Each
 * BusData replaces both lists wholesale.
 */
package com.zaltavia.module_task.fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_task.R
import com.zaltavia.module_task.adapter.RecommendTaskAdapter
import com.zaltavia.module_task.adapter.TaskCommonTaskJumpListener
import com.zaltavia.module_task.mvvm.factory.TaskModelFactory
import com.zaltavia.module_task.mvvm.viewmodel.TaskCenterViewModel

/** The task centre: today's recommended tasks (claim a reward or go do them) and the common tasks. */
class TaskCenterFragment : BaseFragment() {

    private lateinit var viewModel: TaskCenterViewModel
    private lateinit var adapter: RecommendTaskAdapter

    override fun getLayoutId(): Int = R.layout.fragment_task_center

    override fun initView() {
        viewModel = ViewModelProvider(this, TaskModelFactory.getInstance(requireActivity().application)!!)
            .get(TaskCenterViewModel::class.java)
        adapter = RecommendTaskAdapter(ArrayList(), viewModel)
        val list = requireView().findViewById<RecyclerView>(R.id.rv_recommend_task)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun initData() {
        // The observer is bound to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.busLiveEvent.observe(viewLifecycleOwner) { showTasks(it) }
        viewModel.loadDefaultTaskCenterInfo()
    }

    private fun showTasks(busData: TaskCenterInfoNewData.BusData) {
        // A null recommend list clears the adapter instead of keeping the previous rows.
        adapter.setList(busData.recommend ?: ArrayList())
        val common = requireView().findViewById<LinearLayout>(R.id.ll_common_task)
        // Old rows go first, or a second event would append a second set; a null common list
        // leaves the container empty.
        common.removeAllViews()
        busData.common?.forEach {
            // With attachToRoot false the row gets the container's layout params, and addView
            // below attaches it.
            val row = layoutInflater.inflate(R.layout.item_common_task, common, false) as TextView
            row.text = it.name
            row.setOnClickListener(TaskCommonTaskJumpListener(it))
            common.addView(row)
        }
    }
}
