/*
 * Drink-water page that shares its state with listener classes through public fields and the
 * companion's static accessors, so observers, click listeners and the report action reach the
 * glass, flag, dialog and multiple from outside. initData builds the view model, attaches the
 * health and report observers and runs DrinkRefreshAction for the first load. Both video paths set
 * requestRewardType and then finish in videoOver, which closes the loading spinner and the dialog
 * before running the report; a failed video drops the multiple to 1 first, so the glass is still
 * reported once.
 */
package com.zaltavia.module_earn_health.fragment

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.belvalin.listener.DrinkAnimationListener
import app.belvalin.listener.DrinkAnimatorListener
import app.belvalin.listener.DrinkBusObserver
import app.belvalin.listener.DrinkButtonClickListener
import app.belvalin.listener.DrinkHistoryClickListener
import app.belvalin.listener.DrinkInfoObserver
import app.belvalin.listener.DrinkRefreshAction
import app.belvalin.listener.DrinkRuleClickListener
import app.belvalin.listener.DrinkWaterDialogListener
import app.belvalin.listener.DrinkWaterHost
import app.belvalin.listener.DrinkWaterReportAction
import app.belvalin.listener.ToastLoadListener
import app.lorrorix.common.ad.AdLoader
import app.module.ad.holder.AdManagerHolder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_earn_health.R
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.mvvm.factory.HealthModelFactory
import com.zaltavia.module_earn_health.mvvm.viewmodel.DrinkWaterViewModel
import com.zaltavia.view.dialog.DoubleAccountNewDialog
import com.zaltavia.view.dialog.LoadingDialog

/**
 * Drink water for coins: the glass (btn_award) plays its drink animation when tapped; at its end a
 * glass worth one multiple is reported at once, any other opens the take-or-multiply dialog, whose
 * multiply choice plays a video and reports the glass at [requestRewardType] times.
 */
class DrinkWaterFragment : BaseFragment() {

    /**
     * Null until initData; the listener classes reach it through getViewModel.
     */
    var mViewModel: DrinkWaterViewModel? = null

    /** The glass on offer, as the last answer gave it. */
    var mDrink: HealthViewData.Drink? = null

    /** Whether the glass is being taken through a video. */
    var isVideoDial = false

    /** The take-or-multiply dialog of the glass, while it has one. */
    var dialog: AlertDialog? = null

    /** The multiple the next report of a glass claims. */
    var requestRewardType = 1

    /** False from the take-or-multiply dialog's opening until the glass's report is answered. */
    private var flag = false

    /**
     * Built once with this fragment; every DrinkWaterReportAction created here wraps this same
     * host.
     */
    private val host = DrinkWaterHost(this)

    override fun getLayoutId(): Int = R.layout.fragment_drink_water

    override fun initView() {
        // The drink animation is loaded synchronously from raw resources; if that load yields no
        // composition, none is set.
        val award = requireView().findViewById<LottieAnimationView>(R.id.btn_award)!!
        LottieCompositionFactory.fromRawResSync(requireContext(), R.raw.drink_water).value?.let { award.setComposition(it) }
        // Animation progress goes to DrinkAnimatorListener, which receives this fragment to act
        // on.
        award.addAnimatorUpdateListener(DrinkAnimatorListener(this))
    }

    override fun initListener() {
        requireView().findViewById<View>(R.id.btn_award)!!.setOnClickListener(DrinkButtonClickListener(this))
        requireView().findViewById<View>(R.id.tv_rule)!!.setOnClickListener(DrinkRuleClickListener(this))
    }

    override fun initData() {
        mViewModel = ViewModelProvider(this, HealthModelFactory.getInstance(requireActivity().application)!!)
            .get(DrinkWaterViewModel::class.java)
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // doubled when the view is rebuilt.
        mViewModel!!.healthData.observe(viewLifecycleOwner, DrinkInfoObserver(this))
        mViewModel!!.busData.observe(viewLifecycleOwner, DrinkBusObserver(this))
        // Invoked once here, after both observers are attached, as the page's first load.
        DrinkRefreshAction(this).invoke()
    }

    /** Plays a full-screen video, then reports the glass at [multiple] times; a failed video reports it once. */
    fun loadFullScreen(multiple: Int) {
        // Set before the video loads, so the report made after it claims this multiple.
        requestRewardType = multiple
        // Asks for a vertical full-screen video; the ad is shown only once it is cached.
        AdManagerHolder.get()!!.createAdNative(requireActivity()).loadFullScreenVideoAd(
            AdSlot.Builder().setOrientation(TTAdConstant.VERTICAL).build(),
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    // A load error falls back to one multiple and still reports, so the glass is
                    // claimed even without a video.
                    requestRewardType = 1
                    videoOver(DrinkWaterReportAction(host))
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {}

                // Only the overload that receives the ad shows it; this argument-less one does
                // nothing.
                override fun onFullScreenVideoCached() {}

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                    ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {}
                        override fun onAdVideoBarClick() {}
                        override fun onVideoComplete() {}
                        override fun onSkippedVideo() {}
                        // Only closing the video runs the report; the other events do nothing.
                        override fun onAdClose() = videoOver(DrinkWaterReportAction(host))
                    })
                    ad.showFullScreenVideoAd(requireActivity())
                }
            })
    }

    /** Plays a reward video, then reports the glass at [multiple] times; a failed video reports it once. */
    fun loadDoubleReward(multiple: Int) {
        requestRewardType = multiple
        // Both success callbacks report at the chosen multiple; only fail resets it to 1 before
        // reporting.
        AdLoader(requireActivity()).apply {
            setLoadListener(ToastLoadListener())
            setCallback(object : AdLoader.Callback {
                override fun onCsjSuccess() = videoOver(DrinkWaterReportAction(host))

                override fun onGdtSuccess() = videoOver(DrinkWaterReportAction(host))

                override fun fail() {
                    requestRewardType = 1
                    videoOver(DrinkWaterReportAction(host))
                }
            })
            load()
        }
    }

    /**
     * report is a function so each caller passes a fresh DrinkWaterReportAction; the spinner and
     * dialog are closed first, then the report runs.
     */
    private fun videoOver(report: () -> Unit) {
        LoadingDialog.cancel()
        // dialog is dismissed here but not cleared; finishDrink sets it to null.
        dialog?.dismiss()
        report()
    }

    companion object {

        /**
         * These static accessors are how the listener classes touch the fragment; getDrink and
         * getCurrentDrink read the same mDrink, and setBusDrink and setCurrentDrink both write it,
         * the latter also accepting null.
         */
        @JvmStatic
        fun getViewModel(fragment: DrinkWaterFragment): DrinkWaterViewModel? = fragment.mViewModel

        @JvmStatic
        fun getDrink(fragment: DrinkWaterFragment): HealthViewData.Drink? = fragment.mDrink

        @JvmStatic
        fun setBusDrink(fragment: DrinkWaterFragment, drink: HealthViewData.Drink) {
            fragment.mDrink = drink
        }

        @JvmStatic
        fun getCurrentDrink(fragment: DrinkWaterFragment): HealthViewData.Drink? = fragment.mDrink

        @JvmStatic
        fun setCurrentDrink(fragment: DrinkWaterFragment, drink: HealthViewData.Drink?) {
            fragment.mDrink = drink
        }

        @JvmStatic
        fun setFlag(fragment: DrinkWaterFragment, flag: Boolean) {
            // flag is private, so this setter is the only way outside code re-arms
            // showDrinkDialog.
            fragment.flag = flag
        }

        /** Shows cups so far and the glass's reward; the history button shows this glass's history. */
        @JvmStatic
        fun updateDrink(fragment: DrinkWaterFragment, drink: HealthViewData.Drink) {
            val view = fragment.requireView()
            // For example, num 3 and total 8 fill health_drink_num with 3 and 8.
            view.findViewById<TextView>(R.id.tv_drink_num)!!.text =
                fragment.getString(R.string.health_drink_num, drink.num, drink.total)
            // The history listener is rebuilt with the given drink on every update, so it always
            // shows the newest glass's history.
            view.findViewById<View>(R.id.tv_history)!!.setOnClickListener(DrinkHistoryClickListener(fragment, drink))
        }

        /** Opens the take-or-multiply dialog of the glass just drunk, once per glass. */
        @JvmStatic
        fun showDrinkDialog(fragment: DrinkWaterFragment, context: Context) {
            val drink = fragment.mDrink
            // Opens only when flag is set and a glass is known; clearing flag at once keeps a
            // repeated call for the same glass from opening a second dialog until setFlag re-arms
            // it.
            if (!fragment.flag || drink == null) return
            fragment.flag = false
            // Keeping the dialog lets videoOver dismiss it and lets needsDialog see that one was
            // shown.
            fragment.dialog = DoubleAccountNewDialog.show(
                context, drink.is_coin, drink.amount, drink.inspire_multiple, drink.inspire_error_rate,
                DrinkWaterDialogListener(fragment, context)
            )
        }

        /** The reward is shown unless the glass was taken as it is from the take-or-multiply dialog, which showed it. */
        @JvmStatic
        fun needsDialog(fragment: DrinkWaterFragment): Boolean = fragment.isVideoDial || fragment.dialog == null

        /** The glass is done: it fades out and the next one comes in (DrinkAnimationListener). */
        @JvmStatic
        fun finishDrink(fragment: DrinkWaterFragment) {
            // Both fields are reset before the fade, so the next glass starts with no dialog and
            // no video state, and needsDialog is true again.
            fragment.dialog = null
            fragment.isVideoDial = false
            val out = AlphaAnimation(1f, 0f)
            // The fade runs 300 ms from full to no opacity, and DrinkAnimationListener takes over
            // when it ends.
            out.duration = 300
            out.setAnimationListener(DrinkAnimationListener(fragment))
            fragment.requireView().findViewById<View>(R.id.btn_award)!!.startAnimation(out)
        }
    }
}
