/*
 * Sends a clicked Recommend entry to its jump_url via JumpRouter. The value is read when the click
 * happens.
 */
package com.zaltavia.module_news.adapter

import android.view.View
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.module_common.router.JumpRouter

internal class NewsRecommendTaskJumpListener(private val recommend: TaskCenterInfoNewData.Recommend) : View.OnClickListener {
    override fun onClick(view: View) {
        JumpRouter.jump(recommend.jump_url)

    }
}
