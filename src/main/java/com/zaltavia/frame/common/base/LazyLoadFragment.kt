/*
 * Inflates the layout without data binding. onResume calls initData once per view lifetime,
 * guarded by loaded; onDestroyView resets loaded, so a rebuilt view loads again.
 */
package com.zaltavia.frame.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Fragment that shows [getLayoutId] and loads its data in [initData] the first time the user sees
 * it; [onInvisible] runs each time it goes out of sight.
 */
abstract class LazyLoadFragment : RxFragment() {

    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initData()

    open fun onInvisible() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onResume() {
        super.onResume()
        // A hidden fragment is skipped. onHiddenChanged is not handled, so a fragment that is
        // shown later loads only at its next resume.
        if (!loaded && !isHidden) {
            loaded = true
            initData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, whether the fragment is hidden or not.
        onInvisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }
}
