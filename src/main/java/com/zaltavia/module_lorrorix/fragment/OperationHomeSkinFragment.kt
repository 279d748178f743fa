/*
 * Drives the skin home from a fragment-scoped OperationHomeViewModel. Index answers arrive as
 * pairs in onSkinIndex, skin configs are posted to SkinRefreshAction, and double-card and
 * withdrawal results go to their own observers. The companion gives those helpers the view model,
 * presenter, index and view state, and they call back through updateSkinData, updateSkin and
 * setLoading. The first load uses type 1 and may offer the double card, while reloads use type 0.
 * adHandled, set from outside after the video, makes the next index claim the card.
 */
package com.zaltavia.module_lorrorix.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorrorix.home.ui.DoubleCardObserver
import app.lorrorix.home.ui.SkinDoubleCardClick
import app.lorrorix.home.ui.SkinIndexAction
import app.lorrorix.home.ui.SkinRefreshAction
import app.lorrorix.home.ui.SkinWithdrawObserver
import com.zaltavia.frame.api.bean.SkinConfigData
import com.zaltavia.frame.api.bean.YwCashSkinIndexData
import com.zaltavia.frame.common.base.LazyLoadFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.OperationHomeSkin2_2Adapter
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.OperationHomeViewModel
import com.zaltavia.view.dialog.OperationDoubleCardDialog
import com.zaltavia.view.dialog.OperationSkinHomeWithdrawDialog

/**
 * The Operation skin home: today's amount, the skin's menu (skin [SKIN_ID]), the double card got by a
 * reward video, and today's withdraw once its pre-tasks are done.
 */
class OperationHomeSkinFragment : LazyLoadFragment() {

    /**
     * Set only in initData, so getViewModel and every companion call that uses it throw before
     * then.
     */
    private lateinit var viewModel: OperationHomeViewModel
    private val presenter = Presenter()
    private val menuAdapter = OperationHomeSkin2_2Adapter(ArrayList())
    /**
     * Updated only by loadData answers; both dialogs read it and do nothing while it is null.
     */
    private var skinIndexData: YwCashSkinIndexData? = null
    private var skinIndex = ""

    /** The double-card video has been dealt with: the next skin index gets the card instead of offering it. */
    private var adHandled = false

    companion object {
        /**
         * The skin id that both this page and OperationHomeSkin11_2Fragment load.
         */
        const val SKIN_ID = "87"

        @JvmStatic
        fun getViewModel(fragment: OperationHomeSkinFragment): OperationHomeViewModel = fragment.viewModel

        @JvmStatic
        fun getPresenter(fragment: OperationHomeSkinFragment): Presenter = fragment.presenter

        @JvmStatic
        fun setAdHandled(fragment: OperationHomeSkinFragment, handled: Boolean) {
            fragment.adHandled = handled
        }

        @JvmStatic
        fun setLoading(fragment: OperationHomeSkinFragment, loading: Boolean) {
            // requireView throws once the view is gone.
            fragment.requireView().findViewById<View>(R.id.loading).visibility = if (loading) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun getSkinIndexData(fragment: OperationHomeSkinFragment): YwCashSkinIndexData? = fragment.skinIndexData

        /** Shows [data], then reloads it for what the last action changed. */
        @JvmStatic
        fun updateSkinData(fragment: OperationHomeSkinFragment, data: YwCashSkinIndexData) {
            // Shows data without storing it, so the dialogs keep reading skinIndexData until the
            // type-0 reload answers.
            fragment.showSkinIndex(data)
            fragment.viewModel.loadData(0)
        }

        /** Loads the menu of skin [index]. */
        @JvmStatic
        fun openIndex(fragment: OperationHomeSkinFragment, activity: Activity, index: String) {
            // A finishing activity sends no request.
            if (activity.isFinishing) return
            fragment.viewModel.loadSkinConfig(index)
        }

        /** Puts skin [index]'s menu [list] in the list at [position]. */
        @JvmStatic
        fun updateSkin(fragment: OperationHomeSkinFragment, position: Int, list: ArrayList<Any?>, index: String, smooth: Boolean) {
            fragment.skinIndex = index
            // Only Rule_menu items are kept; nulls and items of other types are dropped.
            fragment.menuAdapter.setList(list.filterIsInstance<SkinConfigData.Rule_menu>())
            val menu = fragment.requireView().findViewById<RecyclerView>(R.id.rv_menu)
            // smooth animates the scroll; otherwise the list jumps straight to position.
            if (smooth) menu.smoothScrollToPosition(position) else menu.scrollToPosition(position)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_operation_home_skin

    override fun initData() {
        viewModel = ViewModelProvider(this, HomeModelFactory.getInstance(requireActivity().application)!!)
            .get(OperationHomeViewModel::class.java)
        val menu = requireView().findViewById<RecyclerView>(R.id.rv_menu)
        menu.layoutManager = LinearLayoutManager(requireContext())
        menu.adapter = menuAdapter
        // The pair's first part is passed as the type and its second as the index data.
        viewModel.cashSkinIndex.observe(viewLifecycleOwner) { onSkinIndex(it.first, it.second) }
        // Posting defers the menu refresh until the view's current work is done; a null rule_menu
        // becomes an empty list, and position 0 is passed along.
        viewModel.skinConfig.observe(viewLifecycleOwner) { (index, config) ->
            requireView().post(Runnable(SkinRefreshAction(this, 0, config.rule_menu ?: ArrayList<Any?>(), index)))
        }
        viewModel.doubleCard.observe(viewLifecycleOwner, DoubleCardObserver(this))
        viewModel.skinWithdrawal.observe(viewLifecycleOwner, SkinWithdrawObserver(this))
        requireView().findViewById<View>(R.id.ll_double_card).setOnClickListener { offerDoubleCard() }
        requireView().findViewById<View>(R.id.ll_withdraw).setOnClickListener { offerWithdraw() }
        // Type 1 marks the first load, the only one that may offer the double card.
        viewModel.loadData(1)
        requireView().post(Runnable(SkinIndexAction(this, SKIN_ID)))
    }

    /** A first load ([type] not 0) offers the double card; after its video the card is got. */
    private fun onSkinIndex(type: Int, data: YwCashSkinIndexData) {
        skinIndexData = data
        showSkinIndex(data)
        // Without a card to get, only the display changes, and adHandled stays as it is.
        if (!data.can_get_double_card) return
        val cardId = data.double_card_id.toIntOrNull()
        // Example: after the video, adHandled is true and double_card_id "5" gives 5, so the card
        // is claimed with the spinner showing. An id that is not a number leaves adHandled set and
        // falls through to the type check.
        if (adHandled && cardId != null) {
            adHandled = false
            setLoading(this, true)
            viewModel.getDoubleCard(cardId)
        } else if (type != 0) {
            offerDoubleCard()
        }
    }

    private fun showSkinIndex(data: YwCashSkinIndexData) {
        requireView().findViewById<TextView>(R.id.tv_today_amount).text = data.today_amount
        requireView().findViewById<TextView>(R.id.tv_double_card_amount).text = data.double_card_amount
        requireView().findViewById<View>(R.id.ll_double_card).visibility =
            if (data.can_get_double_card) View.VISIBLE else View.GONE
        // The withdraw entry shows only when a waiting pre-task has action 4, the same entry that
        // offerWithdraw reads.
        requireView().findViewById<View>(R.id.ll_withdraw).visibility =
            if (data.pre_tasks.wait_get.any { it.action == 4 }) View.VISIBLE else View.GONE
    }

    private fun offerDoubleCard() {
        val data = skinIndexData ?: return
        // A dialog that is already showing is not stacked with another.
        if (OperationDoubleCardDialog.getDialog()?.isShowing == true) return
        OperationDoubleCardDialog.show(requireContext(), data.double_card_amount, SkinDoubleCardClick(this))
    }

    private fun offerWithdraw() {
        val wait = skinIndexData?.pre_tasks?.wait_get?.firstOrNull { it.action == 4 } ?: return
        // has and need go to the dialog unchanged; confirming asks for the withdrawal, and
        // SkinWithdrawObserver handles the result.
        OperationSkinHomeWithdrawDialog.show(requireContext(), wait.has, wait.need) { viewModel.getSkinWithdrawal() }
    }

    inner class Presenter {
        fun refresh() {
            // Type 0 reloads without offering the double card.
            viewModel.loadData(0)
        }
    }
}
