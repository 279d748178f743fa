/*
 * Lists the rule_menu of skin SKIN_ID through OperationHomeSkin2_2Adapter. The skin config arrives
 * as a pair whose second part holds the menu, and each answer replaces the whole list.
 */
package com.zaltavia.module_lorrorix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.frame.common.base.LazyLoadFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.OperationHomeSkin2_2Adapter
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.OperationHomeViewModel

/** Skin 11, second page: the skin's menu. */
class OperationHomeSkin11_2Fragment : LazyLoadFragment() {

    private val adapter = OperationHomeSkin2_2Adapter(ArrayList())

    companion object {
        @JvmStatic
        fun createInstance(): OperationHomeSkin11_2Fragment = OperationHomeSkin11_2Fragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_operation_home_skin11_2

    override fun initData() {
        val menu = requireView().findViewById<RecyclerView>(R.id.rv_menu)
        menu.layoutManager = LinearLayoutManager(requireContext())
        menu.adapter = adapter
        val viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(requireActivity().application)!!)
            .get(OperationHomeViewModel::class.java)
        // Only the pair's second part is read here; its first part is ignored.
        viewModel.skinConfig.observe(viewLifecycleOwner) { adapter.setList(it.second.rule_menu) }
        // This fragment's view model is its own, so it loads the config itself even when another
        // page has already loaded it.
        viewModel.loadSkinConfig(OperationHomeSkinFragment.SKIN_ID)
    }
}
