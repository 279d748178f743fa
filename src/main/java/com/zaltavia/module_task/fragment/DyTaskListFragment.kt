/*
 * Loads one type of task from TaskApi, page by page, into a load-more list. The type comes from
 * the arguments set by newInstance. TaskLoadMoreListener, built with this fragment, starts each
 * load, and initData uses it for the first page too. Every load signs the same fields, asks for
 * page + 1, and ends in showPage, which fills the list and counts the page.
 */
package com.zaltavia.module_task.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.modules.task.config.DyConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.DyTaskData
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_common.router.JumpRouter
import com.zaltavia.module_task.R
import com.zaltavia.utils.DeviceIdUtils
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import org.json.JSONObject
import task.app.api.TaskApi
import task.app.listener.TaskLoadMoreListener

/** The fast-task service's tasks of one type (kz fast earn, tj recommended, else the list of that type), page by page. */
class DyTaskListFragment : BaseFragment() {

    private val adapter = TaskAdapter()
    private val loadMoreListener = TaskLoadMoreListener(this)
    private var page = 0

    /**
     * requireArguments throws if the fragment was made without arguments; newInstance always sets
     * them. A missing type gives an empty string.
     */
    fun getTaskType(): String = requireArguments().getString(KEY_TYPE, "")

    override fun getLayoutId(): Int = R.layout.fragment_dy_task_list

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_task_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // A tap hands the task's url to JumpRouter.
        adapter.setOnItemClickListener { _, _, position -> JumpRouter.jump(adapter.getItem(position).url) }
        adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
    }

    override fun initData() {
        // The first page goes through the same listener as the later scroll-triggered loads.
        loadMoreListener.onLoadMore()
    }

    fun loadKzMore() = load { deviceIds, userId, sign -> api().fetchFastEarn(deviceIds, "2", DyConfig.getMediaId(), userId, page + 1, sign) }

    fun loadTjMore() = load { deviceIds, userId, sign -> api().fetchRecommends(deviceIds, "2", DyConfig.getMediaId(), userId, page + 1, sign) }

    fun loadMore(type: String) = load { deviceIds, userId, sign -> api().fetchList(deviceIds, "2", DyConfig.getMediaId(), userId, page + 1, type, sign) }

    private fun api() = RetrofitManager.getInstance().create(TaskApi::class.java)

    private fun load(request: (String, String, String) -> Observable<DyTaskData>) {
        // The device ids go as one JSON object string, and that same string is both signed and
        // sent.
        val deviceIds = JSONObject().put("1", DeviceIdUtils.getDeviceId()).put("7", DeviceIdUtils.getOaid()).toString()
        val userId = TokenManager.getUseID().toString()
        // Only these four fields are signed, while page and type are sent outside the signature.
        // device_type here must match the literal passed in each request.
        val sign = MD5Coder.generateSignature(
            hashMapOf("device_ids" to deviceIds, "device_type" to "2", "media_id" to DyConfig.getMediaId(), "user_id" to userId),
            DyConfig.getAppSecret()
        )
        // A failure calls loadMoreFail and leaves page as it was, so a retry asks for the same
        // page. A null data list counts as an empty page.
        request(deviceIds, userId, sign)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .compose(bindToLifecycle())
            .subscribe({ showPage(it.data ?: ArrayList()) }, { adapter.loadMoreModule.loadMoreFail() })
    }

    private fun showPage(tasks: List<DyTaskData.BusData>) {
        // page counts the pages shown. The first answer (page 0, request page 1) replaces the list
        // and page becomes 1, so the next request asks for page 2 and appends. An empty page ends
        // load-more, and any other page lets it continue.
        if (page == 0) adapter.setList(tasks) else adapter.addData(tasks)
        page++
        if (tasks.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
    }

    private class TaskAdapter : BaseQuickAdapter<DyTaskData.BusData, BaseViewHolder>(R.layout.item_dy_task), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: DyTaskData.BusData) {
            holder.setText(R.id.tv_task_title, item.title).setText(R.id.tv_task_reward, item.reward)
        }
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: String) = DyTaskListFragment().apply { arguments = Bundle().apply { putString(KEY_TYPE, type) } }
    }
}
