/*
 * Builds the news screen from three signed JSON POST requests: the task centre, the channel list
 * and one channel's news. Every request goes through post, which signs the parameters and applies
 * the shared transformers, and every success adds TextView rows made by row to a LinearLayout.
 * Loading the channels also loads the first channel's news, and tapping a channel row reloads the
 * news list for that channel. Failures go to empty error handlers, so a failed request leaves its
 * list as it was.
 */
package com.zaltavia.module_news.fragment

import android.widget.LinearLayout
import android.widget.TextView
import app.news.api.NewsApi
import com.zaltavia.R
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_news.adapter.NewsCommonTaskJumpListener
import com.zaltavia.module_news.adapter.NewsRecommendTaskJumpListener
import com.zaltavia.module_news.data.ChannelData
import com.zaltavia.utils.coder.MD5Coder
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/** News: the tasks of the task centre (go do), the channels, and the news of the chosen channel. */
class NewsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.news_fragment

    override fun initData() {
        post(null) { sign, body -> RetrofitManager.getInstance().commonService.getTaskCenterNewInfo(sign, body) }
            .subscribe({ response ->
                val tasks = requireView().findViewById<LinearLayout>(R.id.ll_news_tasks)
                // Recommended tasks come first, with recommend_txt after " +": name "Read" and
                // text "10" give "Read +10". A null list adds nothing.
                response.data.busData.recommend?.forEach { tasks.addView(row(tasks, it.name + " +" + it.recommend_txt).apply { setOnClickListener(NewsRecommendTaskJumpListener(it)) }) }
                response.data.busData.common?.forEach { tasks.addView(row(tasks, it.name).apply { setOnClickListener(NewsCommonTaskJumpListener(it)) }) }
            }, {})
        post(null) { sign, body -> api().fetchNewsChannels(sign, body) }
            .subscribe({ response ->
                val channels = requireView().findViewById<LinearLayout>(R.id.ll_news_channels)
                response.data.busData.forEach { channel -> channels.addView(row(channels, channel.name).apply { setOnClickListener { showNews(channel) } }) }
                // Only the first channel loads at start; an empty channel list shows no news.
                response.data.busData.firstOrNull()?.let { showNews(it) }
            }, {})
    }

    private fun showNews(channel: ChannelData) {
        post(mapOf("channel_id" to channel.id)) { sign, body -> api().fetchNewsByCategory(sign, body) }
            .subscribe({ response ->
                val news = requireView().findViewById<LinearLayout>(R.id.ll_news)
                // Cleared first because each channel tap replaces the list instead of appending to
                // it.
                news.removeAllViews()
                response.data.busData.forEach { news.addView(row(news, it.title + " · " + it.source)) }
            }, {})
    }

    private fun api() = RetrofitManager.getInstance().create(NewsApi::class.java)

    /**
     * Shared by every request here: the caller's lambda gets the signature and body, and the
     * stream gets the RxAdapter scheduler and exception transformers, then bindToLifecycle.
     */
    private fun <T> post(req: Any?, call: (String, RequestBody) -> Observable<T>): Observable<T> {
        val params = RetrofitManager.getInstance().getParams(req)
        // The signature is MD5Coder's encoding of the JSON params followed by their length, so a
        // 20-character body is encoded as the body plus "20". The same params string is the body,
        // so both must come from one value.
        return call(MD5Coder.encode(params + params.length), RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params))
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .compose(bindToLifecycle())
    }

    private fun row(parent: LinearLayout, text: String?): TextView {
        // Inflated with attachToRoot false so the caller adds it. The layout's root must be a
        // TextView or the cast fails.
        val row = layoutInflater.inflate(R.layout.news_row, parent, false) as TextView
        row.text = text
        return row
    }
}
