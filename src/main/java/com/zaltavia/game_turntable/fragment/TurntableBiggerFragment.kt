/*
 * Runs a prize-wheel screen and decides the prize before each spin starts. initView creates the
 * presenter and reads the stored auto-mode flag; before that, presenter is null and initData does
 * nothing. Once gameValueResult is set, applyGameResult shows the remaining count and rules, draws
 * currentAward by weight, and in auto mode starts a spin. The wheel layout calls back through
 * onTurntableStart and onTurntableFinish; the finish callback shows the chosen award as an amount
 * dialog or a one-loop animation. A ten-second interval drives the award-user text switcher; it is
 * started once and disposed in onDestroy.
 */
package com.zaltavia.game_turntable.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.os.HandlerCompat

import com.opensource.svgaplayer.SVGAParser
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.game_turntable.R
import com.zaltavia.game_turntable.data.AwardData
import com.zaltavia.game_turntable.data.GameValueBiggerResult
import com.zaltavia.game_turntable.view.TurntableRelativeLayout
import com.zaltavia.utils.ActivityUtil
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.dialog.LoadingDialog

import app.feature.turntable.award.AmountAwardHelper
import app.feature.turntable.callback.AmountAwardCallback
import app.feature.turntable.callback.AutoCheckChangeListener
import app.feature.turntable.callback.BackClickListener
import app.feature.turntable.callback.BannerAdCallback
import app.feature.turntable.callback.AwardDataCallback
import app.feature.turntable.callback.StopTurntableRunnable
import app.feature.turntable.callback.SvgaCallback
import app.feature.turntable.callback.SvgaParseCallback
import app.feature.turntable.callback.TextViewFactory
import app.feature.turntable.callback.AwardUserSubscriber
import app.feature.turntable.callback.TurntableEventHandler
import app.feature.turntable.presenter.TurntableStatusPresenter
import app.feature.turntable.presenter.contract.AwardPresenter
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.turntable_fragment_bigger.*

import java.net.URL
import java.util.Random
import java.util.concurrent.TimeUnit

class TurntableBiggerFragment : BaseFragment(), TurntableRelativeLayout.OnTurntableStatusListener {
    /**
     * Read by applyGameResult and onTurntableStart; while it is null, applyGameResult does
     * nothing.
     */
    var gameValueResult: GameValueBiggerResult? = null

    var presenter: AwardPresenter? = null

    /**
     * The default of true is replaced in initView by the stored preference value.
     */
    private var autoMode = true
    /**
     * Guards startMarquee so that repeated applyGameResult calls do not open a second interval
     * subscription.
     */
    private var marqueeStarted = false

    private var intervalDisposable: Disposable? = null

    var awardIndex = 0

    /**
     * Drawn before the spin begins; onTurntableFinish branches on its awardType, and null or any
     * type other than 1 or 2 shows nothing.
     */
    var currentAward: AwardData? = null

    private var svgaParser: SVGAParser? = null

    private var awardUserName = ""

    companion object {

        @JvmStatic
        fun newInstance(): TurntableBiggerFragment = TurntableBiggerFragment()

        const val KEY_SHOW_BACK = "show_back"
        const val KEY_IS_BIGGER = "is_bigger"

        @JvmStatic
        fun newInstance(showBack: Boolean, isBigger: Int): TurntableBiggerFragment {
            val fragment = TurntableBiggerFragment()

            val args = Bundle()
            args.putBoolean(KEY_SHOW_BACK, showBack)
            args.putInt(KEY_IS_BIGGER, isBigger)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.turntable_fragment_bigger


    private var biggerMode: Int = 0

    fun getBiggerMode(): Int {
        return biggerMode
    }

    fun setBiggerMode(mode: Int) {
        this.biggerMode = mode
    }

    private var eventHandler = TurntableEventHandler(this)

    fun getAutoMode(): Boolean = autoMode

    fun setAutoMode(autoMode: Boolean) {
        this.autoMode = autoMode
    }

    override fun initData() {
        presenter?.loadData()
    }


    override fun initListener() {
        ck_box.setOnCheckedChangeListener(AutoCheckChangeListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        arguments?.let {
            if (it.getBoolean(KEY_SHOW_BACK, false)) {
                back.visibility = View.VISIBLE
                back.setOnClickListener(BackClickListener(this))
            }
            biggerMode = it.getInt(KEY_IS_BIGGER, 0)

        }

        turntable_Layout?.setOnTurntableStatusListener(this)
        presenter = TurntableStatusPresenter(eventHandler)

        // Both reads use the same key with default true, so with nothing stored the screen starts
        // in auto mode with the box checked.
        autoMode = SPUtils.getInstance().get("key_turntable_auto", true)
        ck_box.isChecked = SPUtils.getInstance().get("key_turntable_auto", true)

        loadBanner()
    }

    private fun loadBanner() {
        // For example, if 32dp is 96px, a 1080px-wide screen gives a 984px container, and the
        // loader receives the same width.
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32f)


        val layoutBanner = fl_banner.layoutParams
        layoutBanner.width = width
        fl_banner.layoutParams = layoutBanner



        BannerAdLoader.BannerLoader.load(
            requireContext(),
            fl_banner,
            width,
            BannerAdCallback(this)
        )
    }

    fun applyGameResult() {
        gameValueResult?.let { gameInfo ->

            if (!marqueeStarted) {
                marqueeStarted = true
                startMarquee()
            }

            turntable_num.text = gameInfo.busData.balance_count.toString()
            ruleHint1.text = gameInfo.busData.content
            // A zero remaining count puts the wheel into its times-up state; otherwise the button
            // animation runs, and the auto animation runs in both cases.
            if (gameInfo.busData.balance_count == 0) {
                turntable_Layout.setTimesUp()
            } else {
                turntable_Layout.onButtonAnim()
            }
            turntable_Layout.onAutoAnim()

            // Zero-amount entries are type 2, others type 1; each entry is repeated by its rate for a weighted draw.
            val dataList = gameInfo.busData.rate
            val rateList = mutableListOf<AwardData>()
            for (i in dataList.indices) {
                if (dataList[i].amount == "0") {
                    dataList[i].awardType = 2
                } else {
                    dataList[i].awardType = 1
                }
                // The rate!! throws if rate is null, and a rate of 0 adds no entries; with rates 3
                // and 1 the list has four entries, so the first prize is drawn with probability
                // 3/4. If every rate is 0 the list is empty and nextInt(0) throws.
                for (j in 0 until dataList[i].rate!!) {
                    rateList.add(dataList[i])
                }
            }

            // The outcome is fixed here, before any animation, and onTurntableFinish only presents
            // it.
            currentAward = rateList[Random().nextInt(rateList.size)]

            // The wheel receives each entry once, unweighted, including the zero-amount ones.
            turntable_Layout.setParts(dataList)


            if (autoMode) {
                startTurntable()

                // In auto mode the spin starts at once, and StopTurntableRunnable runs 1500 ms later
                // under token 0.
                HandlerCompat.postDelayed(Handler(Looper.getMainLooper()), StopTurntableRunnable(this), 0, 1500)
            }

        }
    }

    private fun startTurntable() {
        turntable_Layout?.onStartTurntable()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the marquee interval so it no longer emits after the fragment is destroyed.
        intervalDisposable?.dispose()
    }


    override fun onTurntableFinish() {
        // Returns without showing a result if the hosting activity is no longer available.
        if (!ActivityUtil.isAvailable(activity)) {
            return
        }

        when (currentAward?.awardType) {
            1 -> {
                // A null amount throws instead of opening the dialog.
                AmountAwardHelper.showAmountAward(requireContext(),currentAward?.amount ?: throw NullPointerException(), AmountAwardCallback(this))
            }
            2 -> {
                // The container is shown and loops is set to 1 before decoding starts; the decoded
                // animation is delivered to SvgaParseCallback, and SvgaCallback is attached to the
                // view for playback events.
                fl_svg.visibility = View.VISIBLE
                svg.loops = 1

                svgaParser = SVGAParser(requireContext())
                svgaParser?.decodeFromURL(
                    URL("http://assets.example/files/0104/8db0408e40ae6c777421ef33"),
                    SvgaParseCallback(this)
                )

                svg.callback = SvgaCallback(this)
            }
        }
    }


    override fun onTurntableStart() {
        if (!ActivityUtil.isAvailable(activity)) {
            return
        }

        // A zero count shows a toast and skips the spin; if gameValueResult is null the comparison
        // is false, so the spin still proceeds.
        if (gameValueResult?.busData?.balance_count == 0) {

            ToastUtil.showToast("今日次数已用完，请明天再来！")
            return
        }

        startTurntable()

        // Uses the same 1500 ms stop scheduling as the auto-mode path in applyGameResult.
        HandlerCompat.postDelayed(Handler(Looper.getMainLooper()), StopTurntableRunnable(this), 0, 1500)
    }

    fun loadAwardData() {

        // The loading dialog is shown before the request; AwardDataCallback receives the result.
        LoadingDialog.show(requireContext())
        val loader = AwardUserLoader()
        loader.load(requireContext(), AwardDataCallback(this))
    }

    private fun startMarquee() {
        award_users.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom))
        award_users.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_top))
        award_users.setFactory(TextViewFactory(this))

        // Emits immediately and then every 10 seconds on the main thread; the disposable is kept
        // so onDestroy can cancel it.
        intervalDisposable = Observable.interval(0, 10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(AwardUserSubscriber(this))

    }


}
