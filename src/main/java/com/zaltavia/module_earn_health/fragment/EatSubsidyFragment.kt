/*
 * Meal-subsidy page on an EatSubsidyViewModel. initData wires the page-state LiveData to
 * EatDataObserver and the report LiveData to ReportDataObserver, then fetches the data.
 * updateBusData redraws the meal and can buttons from a BusData, handing each button's listener
 * the current data, and eatCan records the item being claimed in selectedId before opening its
 * reward dialog.
 */
package com.zaltavia.module_earn_health.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.belvalin.listener.AccountDialogListener2
import app.belvalin.listener.EatCanClickListener
import app.belvalin.listener.EatClickListener
import app.belvalin.listener.EatDataObserver
import app.belvalin.listener.FragmentHolder
import app.belvalin.listener.ReportDataObserver
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_earn_health.R
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.mvvm.factory.HealthModelFactory
import com.zaltavia.module_earn_health.mvvm.viewmodel.EatSubsidyViewModel
import com.zaltavia.view.dialog.AccountDialog3_1
import kotlin.jvm.internal.Ref

/**
 * Meal subsidy: the meal dialog lists the five meals of the day, and the meal can is claimable
 * once they are all claimed. A claim shows its reward and is reported when the reward dialog closes.
 */
class EatSubsidyFragment : BaseFragment() {

    /**
     * Null until initData.
     */
    var viewModel: EatSubsidyViewModel? = null
    var busData: HealthViewData.BusData? = null

    /** The meal (or can) whose reward dialog is open. */
    var selectedId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_eat_subsidy

    override fun initData() {
        viewModel = ViewModelProvider(this, HealthModelFactory.getInstance(requireActivity().application)!!)
            .get(EatSubsidyViewModel::class.java)
        viewModel!!.healthData.observe(viewLifecycleOwner, EatDataObserver(this))
        viewModel!!.busData.observe(viewLifecycleOwner, ReportDataObserver(this))
        viewModel!!.fetchHealthData()
    }

    fun updateBusData(data: HealthViewData.BusData) {
        val view = requireView()
        // Each update gives the meal button a new listener holding the latest meals.
        view.findViewById<View>(R.id.btn_eat)!!.setOnClickListener(EatClickListener(this, data.eat))
        val can = data.eat_can
        // The can's is_coin and amount go to EatCanClickListener inside Ref.ObjectRef holders,
        // which that listener can read or replace; this call fills them with the can's current
        // values.
        val isCoin = Ref.ObjectRef<Int?>()
        isCoin.element = can.is_coin
        val amount = Ref.ObjectRef<String?>()
        amount.element = can.amount
        val canButton = view.findViewById<TextView>(R.id.btn_eat_can)!!
        // Only status 1 enables the button; status 2 also switches its text to the done label, and
        // 0 keeps the normal label on a disabled button.
        canButton.isEnabled = can.status == 1
        canButton.setText(if (can.status == 2) R.string.health_eat_can_done else R.string.health_eat_can)
        canButton.setOnClickListener(EatCanClickListener(this, can, isCoin, amount))
    }

    /**
     * Shows the reward of a meal or the can; closing it reports the claim (AccountDialogListener2),
     * whose answer ends any wait shown for it.
     */
    fun eatCan(id: String, is_coin: Int, amount: String) {
        // selectedId is set before the dialog opens, so it already names this item when the dialog
        // closes.
        selectedId = id
        // FragmentHolder wraps this fragment for AccountDialogListener2, which runs when the
        // dialog closes.
        AccountDialog3_1.show(requireActivity(), is_coin, amount, AccountDialogListener2(FragmentHolder(this)))
    }
}
