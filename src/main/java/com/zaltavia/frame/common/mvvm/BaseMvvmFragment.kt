/*
 * binding and viewModel are lateinit and are assigned in onCreateView and onViewCreated, so
 * touching them earlier throws. firstVisible belongs to the fragment, not to its view, so
 * onFirstVisible fires once per instance even if the view is rebuilt.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Fragment over a view model: binds [getLayoutId], gets [viewModel] of [getViewModelClass] from
 * [getViewModelFactory] and hands it to the binding as [getBindingVariable], then runs [initView],
 * [initListener], [initObservers] and [initData]. [onFirstVisible] and [onVisibilityChanged] follow
 * what the user sees: resumed and not hidden.
 */
abstract class BaseMvvmFragment<V : ViewDataBinding, VM : ViewModel> : RxFragment() {

    lateinit var binding: V
    lateinit var viewModel: VM
    private var firstVisible = true

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    /**
     * Null means ViewModelProvider's default factory builds the view model.
     */
    open fun getViewModelFactory(): ViewModelProvider.Factory? = null

    open fun getBindingVariable(): Int = 0

    open fun getMenuId(): Int = 0

    open fun initView() {
    }

    open fun initListener() {
    }

    open fun initObservers() {
    }

    open fun initData() {
    }

    open fun onFirstVisible() {
    }

    open fun onVisibilityChanged(isVisible: Boolean?) {
    }

    open fun onDestroyView2() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = getViewModelFactory()
        // Scoped to the fragment, not its view, so the same view model outlives a view rebuild.
        val provider = if (factory == null) ViewModelProvider(this) else ViewModelProvider(this, factory)
        viewModel = provider.get(getViewModelClass())
        binding.setVariable(getBindingVariable(), viewModel)
        // Uses the view's lifecycle, so bound LiveData stops updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        initListener()
        initObservers()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed but hidden stays invisible until onHiddenChanged reports it
        // shown.
        if (!isHidden) {
            showing(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // A hidden fragment already reported false when it was hidden, so pausing it sends nothing
        // more.
        if (!isHidden) {
            onVisibilityChanged(false)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A show or hide while paused is ignored here; onResume picks up the state later.
        if (isResumed) {
            showing(!hidden)
        }
    }

    private fun showing(visible: Boolean) {
        // Example: the first resume while shown gives onFirstVisible and then
        // onVisibilityChanged(true). Hiding gives false. Showing again gives only true.
        if (visible && firstVisible) {
            firstVisible = false
            onFirstVisible()
        }
        onVisibilityChanged(visible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyView2()
    }
}
