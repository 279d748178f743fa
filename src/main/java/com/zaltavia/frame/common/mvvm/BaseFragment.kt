/*
 * The hooks run from onViewCreated, so they run again whenever the view is rebuilt, for example
 * after a back-stack return, and initData then loads again.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Fragment base: shows [getLayoutId], then runs [initView], [initListener] and [initData] in that
 * order once its view exists.
 */
abstract class BaseFragment : RxFragment() {

    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    open fun initListener() {
    }

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view exists by now, so requireView() inside the hooks finds it.
        initView()
        initListener()
        initData()
    }
}
