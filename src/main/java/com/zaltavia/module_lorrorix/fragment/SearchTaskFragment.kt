/*
 * Fills BaseFragment's hooks for the task search page: its layout, a listener on the close mark,
 * and a deferred hide of the loading spinner.
 */
package com.zaltavia.module_lorrorix.fragment

import app.lorrorix.home.ui.HideJumpButtonListener
import app.lorrorix.home.ui.HideLoadingAction
import app.lorrorix.home.ui.LoadingHost
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_lorrorix.R

/**
 * The task search page's frame: its first-load spinner goes once the page is laid out, and the
 * jump row (btn_jump) hides when its close mark (iv_jump_close) is tapped.
 */
class SearchTaskFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_search_task

    override fun initListener() {
        // requireView throws if the fragment has no view yet, so this hook must run after the view
        // is created.
        requireView().findViewById<android.view.View>(R.id.iv_jump_close).setOnClickListener(HideJumpButtonListener(this))
    }

    override fun initData() {
        // Posting queues the hide on the main thread, so it runs after initData returns rather
        // than during it.
        requireView().post { HideLoadingAction(LoadingHost(this)).invoke() }
    }
}
