/*
 * This routed screen fills frame_content with a VideoMainFragment created with true.
 */
package com.zaltavia.module_video

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_video.fragment.VideoMainFragment
import com.zaltavia.utils.StatusBarUtils

@Route(name = "视频列表模块首页", path = "/moduleCoreVideo/VideoMainListActivity")
class VideoMainListActivity : BaseActivity() {


    var transaction: FragmentTransaction? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_main_list
    }


    override fun initData() {
        StatusBarUtils.transparencyBar(this, true)
        // The transaction comes from initView, so a null transaction skips the add.
        // commitAllowingStateLoss lets the commit go through even after state is saved, where
        // plain commit would throw.
        transaction?.add(
            R.id.frame_content,
            VideoMainFragment.newInstance(true),
            VideoMainFragment::class.java.canonicalName
        )?.commitAllowingStateLoss()
    }


    override fun initView() {
        transaction = supportFragmentManager.beginTransaction()
    }

    override fun enableToolbar() = false

}
