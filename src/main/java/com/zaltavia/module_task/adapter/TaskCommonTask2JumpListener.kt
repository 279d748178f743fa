package com.zaltavia.module_task.adapter

import android.view.View
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.module_common.router.JumpRouter

internal class TaskCommonTask2JumpListener(private val common: TaskCenterInfoNewData.Common) : View.OnClickListener {
    override fun onClick(view: View) {
        JumpRouter.jump(common.jump_url)
    }
}
