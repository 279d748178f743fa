/*
 * Application.onCreate runs before any activity, so these shared helpers and the router are ready
 * before the first screen uses them.
 */
package com.zaltavia

import android.app.Application
import app.modules.common.util.manager.ActivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltavia.utils.Utils

/**
 * The app: sets up what the screens and helpers share (the app context, the activity stack, the router).
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ActivityManager.getInstance().init(this)
        ARouter.init(this)
    }
}
