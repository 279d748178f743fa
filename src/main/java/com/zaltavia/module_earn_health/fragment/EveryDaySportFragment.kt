/*
 * Drives the daily-sport screen from two LiveData streams whose observers get this fragment and
 * call back into it. setPlayStatus redraws the five buttons from each sport's status. A started
 * sport is counted down by start_stage, which keeps one CountDownTimer per sport id, and each
 * finished countdown refreshes the data. Ending a sport runs through the dialog that claimSport
 * opens, then through one of two video paths. Both paths first record the sport and its multiple
 * on the fragment, since their callbacks are handed only the fragment.
 */
package com.zaltavia.module_earn_health.fragment

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.belvalin.listener.EverySportAdCallback
import app.belvalin.listener.EverySportDialogListener
import app.belvalin.listener.EverySportObserver
import app.belvalin.listener.EverySportRefreshAction
import app.belvalin.listener.FullScreenVideoLoadListener
import app.belvalin.listener.ToastLoadListener
import app.belvalin.listener.SportClickListener
import app.belvalin.listener.SportDataObserver
import app.lorrorix.common.ad.AdLoader
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_earn_health.R
import com.zaltavia.module_earn_health.data.HealthViewData
import com.zaltavia.module_earn_health.mvvm.factory.HealthModelFactory
import com.zaltavia.module_earn_health.mvvm.viewmodel.EveryDaySportViewModel
import com.zaltavia.view.dialog.DoubleAccountNewDialog

/**
 * Daily sport: five sports, each started, timed through its stage, then ended for its reward
 * (directly, or taken as it is or multiplied through a video).
 */
class EveryDaySportFragment : BaseFragment() {

    var mViewModel: EveryDaySportViewModel? = null
    var sportData: HealthViewData.Sport? = null

    /** The sport being ended and the multiple its reward is taken at. */
    var mSportName: String? = null
    var multipler: Int? = null

    /** The take-or-multiply dialog of the sport being ended. */
    var dialog: AlertDialog? = null

    /**
     * Running countdowns keyed by sport id; an entry leaves the map when its countdown finishes or
     * is replaced, and all are cancelled with the view.
     */
    private val timers = HashMap<String, CountDownTimer>()

    override fun getLayoutId(): Int = R.layout.fragment_every_day_sport

    override fun initData() {
        // getInstance is asserted non-null, so a null factory throws here rather than later.
        mViewModel = ViewModelProvider(this, HealthModelFactory.getInstance(requireActivity().application)!!)
            .get(EveryDaySportViewModel::class.java)
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
        mViewModel!!.healthData.observe(viewLifecycleOwner, EverySportObserver(this))
        mViewModel!!.busData.observe(viewLifecycleOwner, SportDataObserver(this))
        EverySportRefreshAction(this).invoke()
    }

    override fun onDestroyView() {
        // Each timer holds a button of this view and refreshes the fragment when it finishes, so
        // they are stopped before the view goes away.
        timers.values.forEach { it.cancel() }
        timers.clear()
        super.onDestroyView()
    }

    fun setPlayStatus(sport: HealthViewData.Sport) {
        bind(R.id.btn_jump, sport.jump, SportClickListener(this, sport.jump))
        bind(R.id.btn_table_tennis, sport.table_tennis, SportClickListener(this, sport.table_tennis))
        bind(R.id.btn_football, sport.football, SportClickListener(this, sport.football))
        bind(R.id.btn_basketball, sport.basketball, SportClickListener(this, sport.basketball))
        bind(R.id.btn_dumbbell, sport.dumbbell, SportClickListener(this, sport.dumbbell))
    }

    /** A sport not started starts on a click; one ready to end ends through [end]; under way or done, it waits. */
    private fun bind(id: Int, data: HealthViewData.SportData, end: View.OnClickListener) {
        val button = requireView().findViewById<TextView>(id)!!
        // Status 0 (not started) and 2 (ready to end) are clickable; 1 (under way) and any other
        // value leave the button disabled.
        button.isEnabled = data.status == 0 || data.status == 2
        button.setText(
            when (data.status) {
                0 -> R.string.health_sport_start
                1 -> R.string.health_sport_running
                2 -> R.string.health_sport_end
                else -> R.string.health_sport_done
            }
        )
        // For status 0 the click reports "start" with the sport's id and multiple; every other
        // status gets the end listener, which only status 2 can fire because the rest are
        // disabled.
        button.setOnClickListener(
            if (data.status == 0) View.OnClickListener { mViewModel?.reportSport(data.id, "start", data.inspire_multiple) } else end
        )
    }

    /** Counts the started stage down on its button, then fetches the state in which it can be ended. */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun start_stage(name: String, time: Long, id: String, multiple: Int) {
        // Any name other than the four listed falls to the dumbbell button.
        val button = requireView().findViewById<TextView>(
            when (name) {
                "jump" -> R.id.btn_jump
                "table_tennis" -> R.id.btn_table_tennis
                "football" -> R.id.btn_football
                "basketball" -> R.id.btn_basketball
                else -> R.id.btn_dumbbell
            }
        )!!
        // Starting the same sport again cancels its earlier countdown, so two timers never write
        // to one button.
        timers.remove(id)?.cancel()
        timers[id] = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 4500 ms left shows 5, and 1 ms left shows 1, so a
                // part of a second still counts as one.
                button.text = getString(R.string.health_sport_left, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                // Drops its own entry before refreshing, so the map holds only countdowns still
                // running.
                timers.remove(id)
                EverySportRefreshAction(this@EveryDaySportFragment).invoke()
            }
        }.start()
    }

    /** Ends the sport through a reward video, at [multiple] times (EverySportAdCallback). */
    fun loadDoubleReward(name: String, multiple: Int) {
        // Recorded before the load so they are in place when EverySportAdCallback, which is given
        // only this fragment, runs.
        mSportName = name
        multipler = multiple
        // The take-or-multiply dialog is closed before the video; with no dialog open the safe
        // call does nothing.
        dialog?.dismiss()
        AdLoader(requireActivity()).apply {
            setLoadListener(ToastLoadListener())
            setCallback(EverySportAdCallback(this@EveryDaySportFragment))
            load()
        }
    }

    /** Ends the sport once its full-screen video closes (FullScreenVideoLoadListener). */
    fun getCsjReward(name: String, multiple: Int) {
        mSportName = name
        multipler = multiple
        dialog?.dismiss()
        // get() is asserted non-null, so a missing ad holder throws; the vertical slot goes to
        // FullScreenVideoLoadListener along with this fragment.
        AdManagerHolder.get()!!.createAdNative(requireActivity())
            .loadFullScreenVideoAd(AdSlot.Builder().setOrientation(TTAdConstant.VERTICAL).build(), FullScreenVideoLoadListener(this))
    }

    companion object {

        @JvmStatic
        fun getViewModel(fragment: EveryDaySportFragment): EveryDaySportViewModel? = fragment.mViewModel

        /** Opens the take-or-multiply dialog of a sport ready to end. */
        @JvmStatic
        fun claimSport(
            fragment: EveryDaySportFragment, activity: Activity, id: String, is_coin: Int, amount: String,
            inspire_multiple: Int, inspire_error_rate: Int
        ) {
            // mSportName takes the sport id here, while the two video paths store the name passed
            // to them.
            fragment.mSportName = id
            fragment.multipler = inspire_multiple
            // Kept on the fragment so either video path can dismiss it before playing.
            fragment.dialog = DoubleAccountNewDialog.show(
                activity, is_coin, amount, inspire_multiple, inspire_error_rate, EverySportDialogListener(fragment, activity)
            )
        }
    }
}
