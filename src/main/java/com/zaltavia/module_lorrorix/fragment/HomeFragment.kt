/*
 * Hooks ScrollStatusBarListener to the scroller's permanent-sticky changes, and gives that
 * listener a view lookup through findCachedViewById.
 */
package com.zaltavia.module_lorrorix.fragment

import android.view.View
import app.lorrorix.home.ui.ScrollStatusBarListener
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_lorrorix.R

/**
 * The lorrorix home's scrolling page: the status-bar strip (view_status_bar) takes its colour from
 * how many of the page's sticky rows are stuck at the top ([ScrollStatusBarListener]).
 */
class HomeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.lorrorix_fragment_home

    override fun initListener() {
        requireView().findViewById<ConsecutiveScrollerLayout>(R.id.scroller)
            .setOnPermanentStickyChangeListener(ScrollStatusBarListener(this))
    }

    override fun initData() {}

    /**
     * Throws if the view is gone or if the id is not in it.
     */
    fun findCachedViewById(id: Int): View = requireView().findViewById(id)
}
