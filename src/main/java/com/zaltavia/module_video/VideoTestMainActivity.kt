/*
 * This test screen hides the cover on tap and plays a stream in ijkVideoView.
 */
package com.zaltavia.module_video

import android.view.View

import com.zaltavia.frame.common.mvvm.BaseActivity

import app.video.player.control.VideoPlayer

import kotlinx.android.synthetic.main.video_activity_test_main.*

class VideoTestMainActivity : BaseActivity() {

    // One player is created per activity and reused on every tap of the cover.
    private val player: VideoPlayer = VideoPlayer()

    override fun getLayoutId(): Int {
        return R.layout.video_activity_test_main
    }

    override fun initData() {

    }

    override fun initView() {
        // The activity itself is the listener, so taps reach onClick below.
        video_cover_layout.setOnClickListener(this)
    }

    override fun enableToolbar() = false

    override fun onClick(v: View?) {
        // Base click handling runs first for every view. The video code runs only for the cover.
        super.onClick(v)
        if (v == video_cover_layout) {
            video_cover_layout.visibility = View.GONE
            // The server address comes from a system property, with a built-in fallback when the
            // property is unset.
            ijkVideoView.setVideoPath(System.getProperty("zaltavia.api.server", "http://203.0.113.10:2025") + "/ali_610b7574453eaf161d9b45c2a05a64ec1dfe3c3a.m3u8?vkey=YOUR_VKEY")
            // The player is bound to the view before start and play, so those calls act on this
            // view.
            player.setView(ijkVideoView)
            player.start()
            player.play()
        }
    }

}
