/*
 * Subclasses override only the hooks and never onCreate. getLayoutId defaults to 0, which is not a
 * layout that can be inflated, so every screen must override it.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Activity base: shows [getLayoutId], under a toolbar titled [getToolbarTitle] when the screen has a
 * title bar, fills its routed extras, then runs [initView], [initListener] and [initData] in that order.
 */
abstract class BaseActivity : RxAppCompatActivity(), View.OnClickListener {

    open fun getLayoutId(): Int = 0

    open fun getHasTitleBar(): Boolean = true

    open fun enableToolbar(): Boolean = true

    open fun getToolbarTitle(): String = ""

    open fun isSwipeBackEnabled(): Boolean = false

    open fun getPageName(): String = javaClass.simpleName

    abstract fun initView()

    abstract fun initData()

    open fun initListener() {
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the layout root's own layout params are dropped; the toolbar
        // branch gives it match-parent size instead.
        val content = layoutInflater.inflate(getLayoutId(), null)
        // Both getHasTitleBar and enableToolbar must be true for the toolbar; CardActivity returns
        // false from the first to get a bare page.
        if (getHasTitleBar() && enableToolbar()) {
            val root = LinearLayout(this)
            root.orientation = LinearLayout.VERTICAL
            val toolbar = Toolbar(this)
            toolbar.title = getToolbarTitle()
            toolbar.setNavigationOnClickListener { onBackPressed() }
            root.addView(toolbar)
            root.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setContentView(root)
        } else {
            setContentView(content)
        }
        // Injection comes after the content is set and before initView, so every hook can already
        // read routed fields.
        ARouter.getInstance().inject(this)
        initView()
        // initData runs last, so the listeners exist before any data arrives.
        initListener()
        initData()
    }
}
