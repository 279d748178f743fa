/*
 * Routes a clicked Common task-center entry to its jump_url through JumpRouter. The URL is read at
 * click time.
 */
package com.zaltavia.module_news.adapter

import android.view.View
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.module_common.router.JumpRouter

internal class NewsCommonTaskJumpListener(private val common: TaskCenterInfoNewData.Common) : View.OnClickListener {
    override fun onClick(view: View) {
        JumpRouter.jump(common.jump_url)
    }
}
