/*
 * Gets its own fragment-scoped OperationHomeViewModel, so it shares no data with the other pages.
 * It writes each cash index's today amount and balance into two text views and asks for the index
 * once.
 */
package com.zaltavia.module_lorrorix.fragment

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.base.LazyLoadFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.OperationHomeViewModel

/** Skin 11, first page: today's amount and the balance of the cash index. */
class OperationHomeSkin11_1Fragment : LazyLoadFragment() {

    companion object {
        @JvmStatic
        fun createInstance(): OperationHomeSkin11_1Fragment = OperationHomeSkin11_1Fragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_operation_home_skin11_1

    override fun initData() {
        // The !! throws if the factory returns null.
        val viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(requireActivity().application)!!)
            .get(OperationHomeViewModel::class.java)
        // Observed with viewLifecycleOwner, so answers stop reaching this observer once the view
        // is destroyed.
        viewModel.cashIndex.observe(viewLifecycleOwner) { data ->
            requireView().findViewById<TextView>(R.id.tv_today_amount).text = data.today_amount
            requireView().findViewById<TextView>(R.id.tv_balance).text = data.balance_cash_bonus
        }
        viewModel.refreshData()
    }
}
