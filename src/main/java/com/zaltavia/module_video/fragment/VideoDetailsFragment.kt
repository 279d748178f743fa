/*
 * Parses the JSON string passed under RouterHelper.KEY_DATA into CategoryData.BusData, fills the
 * title and author views, and plays the item's realUrl in a VideoView. newInstance attaches the
 * arguments, and requireArguments throws if a fragment was made without them.
 */
package com.zaltavia.module_video.fragment

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.VideoView
import app.common.router.RouterHelper
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.module_video.R
import com.zaltavia.utils.GsonUtil

/** A video's page: plays the video of the item in the "data" argument, with its title and author. */
class VideoDetailsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.video_fragment_details

    override fun initData() {
        val item = GsonUtil.GsonToBean(requireArguments().getString(RouterHelper.KEY_DATA), CategoryData.BusData::class.java)
        requireView().findViewById<TextView>(R.id.tv_video_title).text = item.title
        requireView().findViewById<TextView>(R.id.tv_video_author).text = item.userName
        val player = requireView().findViewById<VideoView>(R.id.video_view)
        // A null realUrl leaves the player with no source set.
        item.realUrl?.let { player.setVideoURI(Uri.parse(it)) }
        player.start()
    }

    companion object {
        fun newInstance(extras: Bundle) = VideoDetailsFragment().apply { arguments = extras }
    }
}
