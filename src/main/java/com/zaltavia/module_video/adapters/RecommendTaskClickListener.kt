package com.zaltavia.module_video.adapters

import android.view.View
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.module_common.router.JumpRouter

/**
 * Bound to one item at construction; each click jumps to that item's jump_url.
 * The clicked view is ignored; only the captured item's jump_url is used.
 */
internal class RecommendTaskClickListener(private val recommend: TaskCenterInfoNewData.Recommend) : View.OnClickListener {

    override fun onClick(view: View) {
        JumpRouter.jump(recommend.jump_url)
    }

}
