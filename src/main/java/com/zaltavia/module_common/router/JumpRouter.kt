/*
 * Does nothing for a null or empty string. Web addresses open SyWebViewActivity from the current
 * activity with the URL as its data, and every other string goes to RouterHelper.navigate
 * unchanged.
 */
package com.zaltavia.module_common.router

import app.common.router.RouterHelper
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.module_task.activity.SyWebViewActivity

/** Opens a task's jump_url: a web address in the task web page, anything else as a route path. */
class JumpRouter {
    companion object {
        @JvmStatic
        fun jump(url: String?) {
            if (url.isNullOrEmpty()) return
            if (url.startsWith("http://") || url.startsWith("https://")) {
                RouterHelper.startActivity(ActivityManager.getInstance().currentActivity(), SyWebViewActivity::class.java, url)
            } else {
                RouterHelper.navigate(url)
            }
        }
    }
}
