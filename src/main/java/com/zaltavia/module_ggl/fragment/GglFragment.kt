/*
 * Runs one scratch card at a time. initView wires the scratch and coin views to listener classes
 * that get this fragment, and it observes two LiveData streams. A new card is stored as gameData,
 * its amount is shown and the coat is reset; a claim result goes to onGameOver. The companion's
 * JvmStatic functions are how those Java listeners reach the fragment's private state and start
 * dialogs, videos and the coin flight. initData asks for the first card.
 */
package com.zaltavia.module_ggl.fragment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.lorrorix.common.ad.AdLoader
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.zaltavia.R
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.module_ggl.data.GameOverResult
import com.zaltavia.module_ggl.data.GameValueResult
import com.zaltavia.module_ggl.mvvm.viewmodel.GglViewModel
import com.zaltavia.module_ggl.view.CoinFlyFrameLayout
import com.zaltavia.module_ggl.view.NewScratchView
import com.zaltavia.view.dialog.AccountDialog3_1
import com.zaltavia.view.dialog.DoubleAccountDialog3_1
import com.zaltavia.view.dialog.LoadingDialog
import ggl.fragment.listeners.AccountDialogListener
import ggl.fragment.listeners.AdLoadCallback
import ggl.fragment.listeners.CoinFlyListener
import ggl.fragment.listeners.DoubleAccountListener
import ggl.fragment.listeners.FullScreenVideoLoadListener
import ggl.fragment.listeners.GuideNativeExpressListener
import ggl.fragment.listeners.NativeExpressListener
import ggl.fragment.listeners.ScratchRevealListener

/**
 * The scratch card: scratching off most of the coat reveals the prize, which is claimed plainly, after
 * a video, or through the multiplier dialog; once credited, coins fly and the next card loads.
 */
class GglFragment : BaseFragment() {
    /**
     * JvmField exposes it to Java as a plain field; it holds whichever of the multiplier or
     * credited dialogs was shown last.
     */
    @JvmField
    var dialog: AlertDialog? = null
    /**
     * Set only by the card observer. Reading it before the first card arrives throws, and
     * onGameOver reads it on a multiplied claim.
     */
    lateinit var gameData: GameValueResult.BusData
    private lateinit var viewModel: GglViewModel

    /** Whether the claim is a multiplied or video one, confirmed by the credited dialog. */
    private var isDouble = false

    override fun getLayoutId(): Int = R.layout.ggl_fragment

    override fun initView() {
        viewModel = ViewModelProvider(this).get(GglViewModel::class.java)
        requireView().findViewById<NewScratchView>(R.id.ggl_scratch)!!.setRevealListener(ScratchRevealListener(this))
        requireView().findViewById<CoinFlyFrameLayout>(R.id.ggl_coin_fly)!!.setOnCoinFlyListener(CoinFlyListener(this))
        // Each card resets the coat, so a new card always starts covered whatever the last one
        // left.
        GglViewModel.gameValueData(viewModel).observe(viewLifecycleOwner) { card ->
            gameData = card
            requireView().findViewById<TextView>(R.id.ggl_amount)!!.text = card.amount
            requireView().findViewById<NewScratchView>(R.id.ggl_scratch)!!.reset()
        }
        GglViewModel.gameOverData(viewModel).observe(viewLifecycleOwner) { onGameOver(it) }
        val banner = requireView().findViewById<FrameLayout>(R.id.fl_banner)
        // The one banner frame is passed for all four slots, so whichever layout the manager uses
        // lands in it.
        DialogNativeExpressManager(activity).apply {
            setAdListener(GuideNativeExpressListener(this@GglFragment))
            show(banner, banner, banner, banner)
        }
    }

    override fun initData() {
        // Relies on initView having set viewModel.
        viewModel.gameValue()
    }

    private fun onGameOver(result: GameOverResult.BusData) {
        // The loading dialog closes on every result, credited or not.
        LoadingDialog.cancel()
        // Anything but 1 stops here, with no dialog, no coins and no next card loaded.
        if (result.coin_status != 1) return
        // A multiplied or video claim first shows the credited dialog with gameData's unit; a
        // plain claim goes straight to the coins.
        if (isDouble) {
            dialog = AccountDialog3_1.show(requireActivity(), gameData.is_coin, result.amount, AccountDialogListener(this))
        } else {
            completeAccount(this)
        }
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: GglFragment): GglViewModel = fragment.viewModel

        @JvmStatic
        fun setDouble(fragment: GglFragment, double: Boolean) {
            fragment.isDouble = double
        }

        /** Takes the rest of the coat off so the whole prize shows. */
        @JvmStatic
        fun prepareReward(fragment: GglFragment) {
            // A safe call, so after the view is gone this does nothing.
            fragment.view?.findViewById<NewScratchView>(R.id.ggl_scratch)?.clear()
        }

        @JvmStatic
        fun showDoubleDialog(fragment: GglFragment, activity: Activity?, is_coin: Int, amount: String, multiple: Int, inspire_error_rate: Int) {
            activity ?: return
            // The listener receives the same multiple that the dialog offers.
            fragment.dialog = DoubleAccountDialog3_1.show(activity, is_coin, amount, multiple, inspire_error_rate,
                DoubleAccountListener(fragment, activity, multiple))
        }

        @JvmStatic
        fun showNativeExpress(fragment: GglFragment, fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout) {
            DialogNativeExpressManager(fragment.activity).apply {
                setAdListener(NativeExpressListener(fragment))
                show(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
            }
        }

        /** The prize is credited: coins fly, and the next card loads when they land (CoinFlyListener). */
        @JvmStatic
        fun completeAccount(fragment: GglFragment) {
            // Does nothing once the view is gone; the end of the flight goes to the
            // CoinFlyListener set in initView.
            fragment.view?.findViewById<CoinFlyFrameLayout>(R.id.ggl_coin_fly)?.startFly()
        }

        @JvmStatic
        fun loadRewardVideo(fragment: GglFragment, multiple: Int) {
            AdLoader(fragment.activity).apply {
                setCallback(AdLoadCallback(fragment))
                loadReward(0, multiple)
            }
        }

        @JvmStatic
        fun loadFullScreenVideo(fragment: GglFragment, multiple: Int) {
            // Returns without loading when the fragment is detached, and the safe calls skip the
            // load when there is no ad holder or native.
            val activity = fragment.activity ?: return
            // The multiple is sent as the slot's media extra string, so multiple 3 becomes "3".
            AdManagerHolder.get()?.createAdNative(activity)?.loadFullScreenVideoAd(
                AdSlot.Builder().setSupportDeepLink(true).setExpressViewAcceptedSize(200f, 300f)
                    .setOrientation(TTAdConstant.VERTICAL).setMediaExtra(multiple.toString()).build(),
                FullScreenVideoLoadListener(fragment)
            )
        }
    }
}
