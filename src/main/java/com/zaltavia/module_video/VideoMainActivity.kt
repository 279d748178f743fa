/*
 * This routed screen shows a VideoDetailsFragment in frame_content, built from the launching
 * intent's extras.
 */
package com.zaltavia.module_video

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_video.fragment.VideoDetailsFragment
import com.zaltavia.utils.StatusBarUtils

@Route(name = "视频模块首页", path = "/moduleCoreVideo/VideoDetailsActivity")
class VideoMainActivity : BaseActivity() {


    /**
     * initView begins this transaction and initData uses it. If initData runs first, the safe
     * calls skip adding the fragment.
     */
    var transaction: FragmentTransaction? = null

    override fun getLayoutId(): Int {
        return R.layout.video_activity_main
    }


    override fun initData() {
        StatusBarUtils.transparencyBar(this)
        // Without extras no fragment is added and the container stays empty. Here commit is used,
        // which throws if the activity state has already been saved.
        if (intent.extras != null) {
            transaction?.add(
                R.id.frame_content,
                VideoDetailsFragment.newInstance(intent.extras!!),
                VideoDetailsFragment::class.java.canonicalName
            )?.commit()
        }
    }


    override fun initView() {
        transaction = supportFragmentManager.beginTransaction()
    }

    override fun enableToolbar() = false

}
