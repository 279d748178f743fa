package com.zaltavia.module_lorrorix.mvvm.viewmodel

import android.app.Application
import com.zaltavia.frame.common.mvvm.viewmodel.BaseViewModel

/**
 * View model of the Wi-Fi skin's tabs. The tabs make their own requests, so it holds no repository.
 */
class HomeZbViewModel(application: Application) : BaseViewModel<Any>(application, null)
