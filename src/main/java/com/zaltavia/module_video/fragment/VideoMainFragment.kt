/*
 * Fetches the first page of videos once and lists their titles and authors. Tapping a row routes
 * to the details screen with that item. The back button shows only when showBack was true, and it
 * finishes the host activity. The adapter is built with the fragment, before initView attaches it.
 */
package com.zaltavia.module_video.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.router.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_video.R
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody
import video.api.VideoApi

/** The video list; an item opens its video page. With showBack, a back button closes the screen. */
open class VideoMainFragment : BaseFragment() {

    private val adapter = VideoAdapter()

    override fun getLayoutId(): Int = R.layout.video_fragment_main

    override fun initView() {
        val back = requireView().findViewById<View>(R.id.iv_back)
        // Missing arguments, as from a plain constructor or a subclass's newInstance, count as
        // false and hide the button.
        back.visibility = if (arguments?.getBoolean(KEY_SHOW_BACK) == true) View.VISIBLE else View.GONE
        back.setOnClickListener { requireActivity().finish() }
        val list = requireView().findViewById<RecyclerView>(R.id.rv_video_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            RouterHelper.navigate("/moduleCoreVideo/VideoDetailsActivity", adapter.getItem(position))
        }
    }

    override fun initData() {
        // The params string for page 1 is sent as the JSON body; the first argument is the MD5 of
        // that string with its length appended, so a 40-character body is hashed as the body
        // followed by "40".
        val params = RetrofitManager.getInstance().getParams(mapOf("page" to 1))
        RetrofitManager.getInstance().create(VideoApi::class.java)
            .fetchVideoList(MD5Coder.encode(params + params.length), RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params))
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .compose(bindToLifecycle())
            .subscribe({ adapter.setList(it.data.busData) }, {})
    }

    private class VideoAdapter : BaseQuickAdapter<CategoryData.BusData, BaseViewHolder>(R.layout.video_item_main) {
        override fun convert(holder: BaseViewHolder, item: CategoryData.BusData) {
            holder.setText(R.id.tv_video_title, item.title).setText(R.id.tv_video_author, item.userName)
        }
    }

    companion object {
        private const val KEY_SHOW_BACK = "show_back"

        fun newInstance(showBack: Boolean) = VideoMainFragment().apply { arguments = Bundle().apply { putBoolean(KEY_SHOW_BACK, showBack) } }
    }
}
