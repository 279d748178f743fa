/*
 * Runs a prize-wheel screen. The presenter, built in initView from TurntableStatusBinder, loads
 * the game data. bindGameValue then copies gameValue into the coin, count and rule views and the
 * TurntableRelativeLayout, and draws the prize ahead of time by weighted random choice. A spin
 * begins in onTurntableStart, which either starts the wheel and posts a TurntableStopRunnable
 * after 1500 ms, or, on a random error click, shows a reward or full-screen video instead. When
 * the layout calls onTurntableFinish, the drawn award is either submitted or offered in a doubling
 * dialog, with award, errorClicked and gameValue carried between these steps.
 */
package com.zaltavia.game_turntable.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.HandlerCompat
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.game_turntable.R
import com.zaltavia.game_turntable.data.AwardData
import com.zaltavia.game_turntable.data.GameValueResult
import com.zaltavia.game_turntable.view.TurntableRelativeLayout
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.utils.ActivityUtil
import com.zaltavia.utils.ErrorRateUtils
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.bean.AdConfig2Data
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.dialog.DoubleAccountDialog3_1
import com.zaltavia.view.dialog.LoadingDialog
import app.modules.common.util.manager.ActivityManager
import turntable.ui.TurntableHandler
import turntable.ui.NoOpGuideLoadListener
import turntable.ui.GuideAdCallback
import turntable.ui.WithdrawClickListener
import turntable.ui.TurntableCloseListener
import turntable.ui.TurntableStatusListener
import turntable.ui.TurntableStopRunnable
import turntable.ui.FullScreenAdCallback
import turntable.ui.RewardAdListener
import turntable.ui.RewardAdCallback
import turntable.ui.DoubleAccountCallback
import turntable.ui.NoOpExpressLoadListener
import turntable.ui.NoOpExpressAdCallback
import turntable.ui.TurntableTextViewFactory
import turntable.ui.AwardScrollConsumer
import app.module.turntable.presenter.AwardContract
import app.module.turntable.presenter.TurntableStatusBinder
import app.module.turntable.util.TimeFormatter
import app.lorrorix.common.ad.AdLoader
import ads.TurntableHelper
import app.module.ad.holder.AdManagerHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Registers itself with the TurntableRelativeLayout in initView, so the wheel's start and finish
 * events come back to onTurntableStart and onTurntableFinish.
 */
class TurntableFragment : BaseFragment(), TurntableRelativeLayout.OnTurntableStatusListener {

    /**
     * All three counters are reset to 1 each time showDoubleAccountDialog opens a dialog.
     */
    private var awardCountA = 1
    private var awardCountB = 1
    private var awardCountC = 1
    private var code = ""
    private var startEnabled = true
    /**
     * Holds the dialog most recently returned by DoubleAccountDialog3_1.show.
     */
    var dialog: AlertDialog? = null
    var presenter: AwardContract.AwardPresenter? = null
    var gameValue: GameValueResult? = null
    var awardIndex = 0
    private var disposable: Disposable? = null
    /**
     * Lets startAwardScroll run only on the first bindGameValue. A second run would replace
     * disposable, and onDestroy could then no longer dispose the earlier interval.
     */
    private var awardsLoaded = false
    /**
     * The prize drawn in bindGameValue. Both onTurntableStart and onTurntableFinish read its id
     * with !!, so bindGameValue must have run before a spin.
     */
    private var award: AwardData? = null
    /**
     * Set in onTurntableStart and read in onTurntableFinish. When true, the award is submitted
     * directly with no doubling dialog.
     */
    var errorClicked = false

    /**
     * 倒计时剩余的时间
     */
    var countDownMillis: Long = 0
    var helper: TurntableHelper? = null

    private var awardTitle : String? = null
    private var awardSubtitle : String? = null

    private var startEnabledFlag = true
    /**
     * Created when the fragment is constructed, so it already exists when initView hands it to
     * TurntableStatusBinder.
     */
    private val statusListener = TurntableStatusListener(this)

    override fun getLayoutId(): Int {
        return R.layout.turntable_fragment
    }

    /**
     * The call is null-safe, so nothing loads unless initView has already assigned presenter.
     */
    override fun initData() {
        presenter?.loadData()
    }

    override fun initListener() {
        requireView().findViewById<AppCompatTextView>(R.id.btnWithdraw)!!.setOnClickListener(WithdrawClickListener.INSTANCE)
    }

    override fun initView() {
        arguments?.let {
            // The back button is shown and wired only when the arguments hold SHOW_BACK_KEY set to
            // true, as newInstanceWithBack does. newInstance leaves arguments null.
            if (it.getBoolean(SHOW_BACK_KEY, false)) {
                requireView().findViewById<ImageView>(R.id.back)!!.apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<ImageView>(R.id.back)!!.setOnClickListener(TurntableCloseListener(this))
            }
        }
        view?.findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)?.apply {
            setOnTurntableStatusListener(this@TurntableFragment)
        }
        presenter = TurntableStatusBinder(statusListener)


        // Fills fl_banner. onTurntableFinish calls this again after every spin.
        loadGuideAds()
    }


    override fun onDestroy() {
        super.onDestroy()
        helper?.destroy()
        // Clears every pending countdown message and disposes the award-scroll interval, so
        // neither reaches this fragment after it is destroyed.
        countDownHandler.removeCallbacksAndMessages(null)
        disposable?.dispose()
    }

    override fun onTurntableFinish() {
        loadGuideAds()
        // For example, an error-click spin submits type 1 at once. A multiple of 1 re-enables
        // start and submits. A multiple of 2 opens the doubling dialog with the coin flag, amount,
        // multiple and inspire error rate, each forced non-null.
        if (errorClicked) {
            presenter?.submitAward(award?.id!!, 1)
        } else {
            if (gameValue?.busData?.multiple == 1) {
                startEnabled = true
                presenter?.submitAward(award?.id!!, 1)
            } else {
                showDoubleAccountDialog(requireActivity(), gameValue?.busData?.is_coin!!, award?.amount!!, gameValue?.busData?.multiple!!, gameValue?.busData?.inspire_error_rate!!)
            }
        }
    }

    /**
     * 转盘开始旋转
     */
    override fun onTurntableStart() {
        startEnabled = true
        if (ActivityUtil.isAvailable(activity)) {
            gameValue?.apply {
                // Zero remaining spins shows a toast and returns before any ad or spin. A null
                // count skips this check.
                gameValue?.busData?.balance_count?.let {
                    if (it == 0) {
                        ToastUtil.showToast("今日次数已用完，请明天再来！")
                        return
                    }
                }
            }

            // The error rate falls back to 0 when gameValue or busData is null.
            if (ErrorRateUtils.isErrorClick(gameValue?.busData?.error_rate ?: 0)) {
                errorClicked = true
                // Five of the ten values satisfy this check, so each video path is chosen about
                // half the time. Only the reward path shows the loading dialog first.
                if ((1..10).random() <= 5) {
                    LoadingDialog.show(ActivityManager.getInstance().currentActivity())
                    showRewardVideo(award?.id!!, 1)
                } else {
                    loadFullScreenVideo(award?.id!!, 1)
                }
                // Returns without spinning the wheel, so the error-click path never posts the stop
                // runnable.
                return
            }
            errorClicked = false
            startSpin()

            // Schedules the stop on the main looper 1500 ms after the spin starts, using 0 as the
            // token.
            HandlerCompat.postDelayed(Handler(Looper.getMainLooper()), TurntableStopRunnable(this), 0, 1500)
        }
    }

    fun bindGameValue() {

        // Does nothing while gameValue is null.
        gameValue?.apply {
            if (!awardsLoaded) {
                awardsLoaded = true
                startAwardScroll()
            }

            //显示金额
            val coinViewNum = requireView().findViewById<AppCompatTextView>(R.id.coin_view)!!
            coinViewNum.text = busData.account_balance

            // 转动次数
            requireView().findViewById<TextView>(R.id.turntable_num)!!.text =
                    busData.balance_count.toString()

            // 规则文本
            val hintText = requireView().findViewById<AppCompatTextView>(R.id.ruleHint1)!!
            hintText.text = busData.content

            // Zero spins puts the layout into its times-up state, and any other count starts the
            // button animation. onAutoAnim is called in both cases.
            if (busData.balance_count == 0) {
                requireView().findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!.setTimesUp()
            } else {
                requireView().findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!.onButtonAnim()
            }
            requireView().findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!.onAutoAnim()

            //绑定转盘信息，这里是改变转盘文字数据
            val rates = busData.rate
            val data = ArrayList<AwardData>()
            // Even indices always get award type 2, and odd indices get busData.is_coin. Each rate
            // entry is then added as many times as its rate value. For example, rates 3 and 1 fill
            // data with four items, so the first prize is drawn with probability 3/4.
            for (i in rates.indices) {
                // 偶数位奖品类型为2，奇数位使用接口返回的类型
                if (i % 2 == 0) {
                    rates[i].setAwardType(2)
                } else {
                    rates[i].setAwardType(busData.is_coin)
                }
                val chance = rates[i].rate!!

                // 按概率权重重复加入，再随机抽取奖品
                for (j in 0 until chance) {
                    data.add(rates[i])
                }
            }
            // If the rates are empty or all zero, data is empty and Random.nextInt(0) throws
            // IllegalArgumentException.
            award = data.get(Random().nextInt(data.size))
            // The layout receives the unweighted rates list, so each prize appears once on the
            // wheel whatever its weight.
            requireView().findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!.setParts(rates)
        }

    }

    fun stopCountDown() {
        // Drops any queued tick before switching the layout to its countdown-ended state and
        // restarting the button animation.
        countDownHandler.removeCallbacksAndMessages(null)
        requireView().findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!.setCountDownEnd()
        requireView().findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!.onButtonAnim()

        val today = SPUtils.getInstance().get("key_save_turntable_lock_date", "")
        val now = TimeFormatter.formatDate(System.currentTimeMillis())
        // Writes the formatted current date only when it differs from the stored one, so repeated
        // calls on the same day leave the stored value unchanged.
        if (now != today) {
            SPUtils.getInstance().put("key_save_turntable_lock_date", now)
        }
    }

    /**
     * 开始转
     */
    fun startSpin() {
        view?.findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)?.apply {
            onStartTurntable()
        }
    }



    // 注意使用android.os.Handler
    val countDownMsg = 6578
    /**
     * Receives the countDownMsg message that startCountDown sends.
     */
    val countDownHandler: Handler = TurntableHandler(this, Looper.getMainLooper())

    private fun startCountDown() {
        gameValue?.run {
            // Measures the remaining time from a fixed timestamp in seconds, multiplied by 1000,
            // minus the current time. A positive result shows the formatted time and sends the
            // first tick. Zero or less ends the countdown at once.
            countDownMillis = 1608707531L * 1000 - System.currentTimeMillis()
            if (countDownMillis > 0) {
                requireView().findViewById<TurntableRelativeLayout>(R.id.turntable_Layout)!!
                        .setCountDown(TimeFormatter.formatCountDown(countDownMillis).toString())
                countDownHandler.sendEmptyMessage(countDownMsg)
            } else {
                stopCountDown()
            }
        }

    }

    private fun startAwardScroll() {
        requireView().findViewById<TextSwitcher>(R.id.award_users)!!
                .setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom))
        requireView().findViewById<TextSwitcher>(R.id.award_users)!!
                .setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_top))
        requireView().findViewById<TextSwitcher>(R.id.award_users)!!.setFactory(TurntableTextViewFactory(this))
        // Emits at once and then every 10 seconds on the main thread, and passes each tick to
        // AwardScrollConsumer. onDestroy disposes it.
        disposable = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(AwardScrollConsumer(this))
    }

    fun loadFullScreenVideo(id: Int, type: Int) {
        var codeId: String? = null
        val config: String? = SPUtils.getInstance().get("short_video_interaction", "")
        // With no stored config, codeId stays null and the ad slot is built without a code id.
        if (!config.isNullOrEmpty()) {
            val styles = GsonUtil.GsonToBean(config, AdConfig2Data.BusData::class.java).styles
            if (styles != null) {
                for (i in styles.indices) {
                    if (styles.get(i).style_id == "32") {
                        codeId = styles.get(i).ads!!.get(0).code
                    }
                }
            }
        }
        val mTTAdNative = AdManagerHolder.get()?.createAdNative(ActivityManager.getInstance().currentActivity())
        // Requests a vertical full-screen video with a 200 by 300 accepted express size. Results
        // go to FullScreenAdCallback, and nothing happens if AdManagerHolder.get() returns null.
        mTTAdNative?.loadFullScreenVideoAd(AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true).setExpressViewAcceptedSize(200f, 300f)
                .setOrientation(TTAdConstant.VERTICAL).build(), FullScreenAdCallback(this))
    }

    fun showRewardVideo(id: Int, type: Int) {
        // Passes id and type on to loadReward. The callback keeps a reference to this fragment so
        // it can act when the reward finishes.
        AdLoader(ActivityManager.getInstance().currentActivity()).apply {
            setLoadListener(RewardAdListener())
            setCallback(RewardAdCallback(this@TurntableFragment))
            loadReward(id, type)
        }
    }

    fun loadExpressBanners(fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout) {
        // Shows a native express ad in the four given containers, with load and ad listeners that
        // take no action.
        DialogNativeExpressManager(ActivityManager.getInstance().currentActivity()).apply {
            setLoadListener(NoOpExpressLoadListener())
            setAdListener(NoOpExpressAdCallback())
            show(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
        }
    }

    private fun loadGuideAds() {
        DialogNativeExpressManager(ActivityManager.getInstance().currentActivity()).apply {
            setLoadListener(NoOpGuideLoadListener())
            setAdListener(GuideAdCallback())
            // The same fl_banner container fills all four slots of show.
            show(requireView().findViewById<FrameLayout>(R.id.fl_banner), requireView().findViewById<FrameLayout>(R.id.fl_banner),
                    requireView().findViewById<FrameLayout>(R.id.fl_banner), requireView().findViewById<FrameLayout>(R.id.fl_banner))
        }
    }

    private fun showDoubleAccountDialog(context: Context, is_coin: Int, amount: String, multiple: Int, inspire_error_rate: Int) {
        // Resets the flag and counters before opening, so each dialog starts from the same state.
        // DoubleAccountCallback receives the context and multiple.
        startEnabledFlag = true
        awardCountA = 1
        awardCountB = 1
        awardCountC = 1
        dialog = DoubleAccountDialog3_1.show(context,
                is_coin,
                amount,
                multiple,inspire_error_rate,
                DoubleAccountCallback(this, context, multiple))
    }


    /**
     * Returns null before the view exists and after it has been destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val SHOW_BACK_KEY = "show_back"

        @JvmStatic
        fun getAward(fragment: TurntableFragment): AwardData? = fragment.award

        @JvmStatic
        fun newInstance(): TurntableFragment = TurntableFragment()

        @JvmStatic
        fun newInstanceWithBack(show: Boolean): TurntableFragment {
            // Builds a bundle with SHOW_BACK_KEY, which initView reads to decide whether to show
            // the back button.
            return TurntableFragment().apply {
                val args = Bundle()
                args.putBoolean(SHOW_BACK_KEY, show)
                arguments = args
            }
        }
    }
}
