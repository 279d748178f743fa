/*
 * Gets a fragment-scoped OperationHomeViewModel and observes its cash index, tomorrow cash and
 * double card. The latest index goes on screen and into a companion field that the card click
 * reads. The reward-video flags, set from outside through the companion, make the next index
 * create tomorrow's cash instead of offering it. Each tomorrow-cash result reloads the index, and
 * so does the card result dialog's callback.
 */
package com.zaltavia.module_lorrorix.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.lorrorix.home.ui.CardGetClickListener
import app.lorrorix.home.ui.TomorrowCashClick
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.common.base.LazyLoadFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.OperationHomeViewModel
import com.zaltavia.view.dialog.OperationDoubleCardResultDialog
import com.zaltavia.view.dialog.OperationTomorrowCashDialog

/**
 * The Operation cash home: today's amount and balance, the "get card" entry, and tomorrow's cash,
 * offered while it can be got and secured by a reward video ([TomorrowCashClick], RewardVideoCallback).
 */
class OperationHomeFragment : LazyLoadFragment() {

    /**
     * Set only in initData, so the companion getter throws if it is called earlier.
     */
    private lateinit var viewModel: OperationHomeViewModel
    private val presenter = Presenter()

    /** Set by the reward video; with [rewardType] 1 the next cash index creates tomorrow's cash. */
    private var videoRewarded = false
    private var rewardType = 0

    companion object {
        /**
         * Shared by every instance, so initData clears it and each answer replaces it.
         */
        private var cashIndex: YwCashIndexData? = null

        @JvmStatic
        fun getCashIndexData(): YwCashIndexData? = cashIndex

        @JvmStatic
        fun getViewModel(fragment: OperationHomeFragment): OperationHomeViewModel = fragment.viewModel

        @JvmStatic
        fun getPresenter(fragment: OperationHomeFragment): Presenter = fragment.presenter

        @JvmStatic
        fun setVideoRewarded(fragment: OperationHomeFragment, rewarded: Boolean) {
            fragment.videoRewarded = rewarded
        }

        @JvmStatic
        fun setRewardType(fragment: OperationHomeFragment, type: Int) {
            fragment.rewardType = type
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_operation_home

    override fun initData() {
        // The !! throws if HomeModelFactory returns null; the view model is scoped to this
        // fragment, not shared with other pages.
        viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(requireActivity().application)!!)
            .get(OperationHomeViewModel::class.java)
        viewModel.cashIndex.observe(viewLifecycleOwner) { showCashIndex(it) }
        // Creating tomorrow's cash reloads the index, which then arrives with the reward flags
        // already cleared.
        viewModel.tomorrowCash.observe(viewLifecycleOwner) { viewModel.refreshData() }
        // The result dialog gets the card's amount and a callback that reloads the index.
        viewModel.doubleCard.observe(viewLifecycleOwner) { t ->
            OperationDoubleCardResultDialog.show(requireContext(), t.data.busData.amount) { viewModel.refreshData() }
        }
        // the card click reads the index of this home, not one left by an earlier home
        cashIndex = null
        viewModel.refreshData()
    }

    private fun showCashIndex(data: YwCashIndexData) {
        cashIndex = data
        requireView().findViewById<TextView>(R.id.tv_today_amount).text = data.today_amount
        requireView().findViewById<TextView>(R.id.tv_balance).text = data.balance_cash_bonus
        // the card entry works once the cash index it reads has come
        requireView().findViewById<View>(R.id.ll_get_card).setOnClickListener(CardGetClickListener(this))
        // The flags are cleared before the request so the reload that follows cannot create the
        // cash twice; the return skips the offer dialog for this answer.
        if (videoRewarded && rewardType == 1) {
            videoRewarded = false
            rewardType = 0
            viewModel.createTomorrowCash()
            return
        }
        // Checking for a showing dialog stops each reload from stacking another offer.
        if (data.tomorrow_can_get && OperationTomorrowCashDialog.dialog?.isShowing != true) {
            OperationTomorrowCashDialog.show(requireContext(), data.is_first_bigger, data.tomorrow_amount, TomorrowCashClick(this))
        }
    }

    inner class Presenter {
        /** Gets today's card; its amount is shown, then the home reloads. */
        fun openGetCard() {
            // With no index yet, or an id that is not a number, the tap does nothing; "12" becomes
            // 12.
            val id = cashIndex?.double_card_id?.toIntOrNull() ?: return
            viewModel.getDoubleCard(id)
        }
    }
}
