/*
 * Drives a reward home screen. It fills its labels and keeps a daily watch counter in SPUtils,
 * shows the battery and charging state on an SVGA view, and hands each tap to a listener class.
 * Results come back through HomeViewModel LiveData observers and Retrofit observers, which call
 * public methods such as handleSkinIndexData and handleCashIndexDataStatus. Those methods choose a
 * dialog, an ad load or uploadUserThenRequest from the server's pre-task action or cash status.
 * EventBus messages and every visibility change trigger reloads, and flags such as
 * isDoubleCardPending and canShowDialog carry state from one response to the next.
 */
package com.zaltavia.module_lorrorix.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.core.ad.loader.AwardUserLoader
import app.modules.ad.loader.WithdrawInfoLoader
import app.module.ad.holder.AdManagerHolder
import app.modules.base.common.event.MessageEvent
import app.modules.common.util.manager.ActivityManager
import app.modules.lorrorix.callback.*
import app.modules.task.config.DyConfig
import app.zb.sdk.ZbSdk
import app.zb.sdk.core.manager.ConfigManager
import app.zb.sdk.core.util.BatteryUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.google.gson.JsonObject
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.DyTaskData
import com.zaltavia.frame.api.bean.Recharge2IndexData
import com.zaltavia.frame.api.bean.WelfareAdTypeData
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.bean.YwCashSkinIndexData
import com.zaltavia.frame.api.dto.YwPreTaskReq
import com.zaltavia.frame.api.dto.ZbIdReq
import com.zaltavia.frame.api.enum_.YwStatusEnum
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.module_common.widget.FloatingWindow1
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.OperationFastAwardSkinAdapter
import com.zaltavia.module_lorrorix.adapter.YwDyTaskAdapter
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_lorrorix.widget.OperationOpenPermissionDialog
import com.zaltavia.utils.DeviceIdUtils
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.bean.AdConfig2Data
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationCashPackageNewDialog
import com.zaltavia.view.dialog.OperationCompleteTaskDialog
import com.zaltavia.view.dialog.OperationDoubleCardAwardDialog
import com.zaltavia.view.dialog.OperationNewerDialog
import com.zaltavia.view.dialog.OperationNewerResultDialog
import com.zaltavia.view.dialog.OperationReallyAwardDialog
import com.zaltavia.view.dialog.OperationSkinHomeWithdrawDialog
import com.zaltavia.view.dialog.OperationTaskAcquireAwardDialog
import com.zaltavia.view.dialog.OperationTomorrowCashDialog
import io.reactivex.disposables.Disposable
import java.net.URL
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Fragment for the third recharge home layout. Views are reached through findViewCached, and
 * click, ad and network callbacks get this instance so they can call its public methods and
 * fields.
 */
class RechargeMain3Fragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    // ==================== 状态标记 ====================
    var currentIndex = 0
    /**
     * Chooses which ad loader handleSkinIndexData tries first for actions 2 and 3: true starts
     * with the feed-ad path (ad_id "1"), false with the NativeUnifiedAD path (ad_id "2"). It is
     * public, so code outside this class may change it.
     */
    var isTtAdFirst = true
    /**
     * Counts onVisibilityChanged calls, so the first call can skip loadSkinIndex and later calls
     * run it.
     */
    private var resumeCount = 0
    private var failCount = 0
    private var isNetworkReady = false
    private var svgaParser: SVGAParser? = null

    private var cashIndexData: YwCashIndexData? = null
    var rechargeIndexData: Recharge2IndexData? = null
    private var skinIndexData: YwCashSkinIndexData? = null
    /**
     * Reset to false on every onVisibilityChanged after the first one.
     */
    private var hasShownDialog = false
    private var rewardType = 1
    private var autoShowEnabled = true
    private var isLoaded = false
    /**
     * Set by EventBus code 17003. The next skin-index or cash-index handling takes the double-card
     * path and then clears it.
     */
    private var isDoubleCardPending = false
    /**
     * Checked before handleSkinIndexData shows a pre-task dialog or starts an ad. This class only
     * ever assigns it defaultCanShowDialog, which is false, so only the first skin-index result
     * after creation can open those dialogs.
     */
    private var canShowDialog = true
    private var defaultCanShowDialog = false
    private var isRewardGranted = false

    private var amountText = ""
    private var dyTaskAdapter = YwDyTaskAdapter(ArrayList<DyTaskData.BusData>())

    private var pageSize = 10
    private var pageNumber = 1
    var isSkinUnlocked = false
    var walletCount = 0
    private var bufferSize = 0
    private var pendingDelay = 0
    private var animationDuration: Long = 800L
    private var floatingWindow: FloatingWindow1? = null
    private var contentView: View? = null
    var isSkinLoaded = false
    private var requestDisposable: Disposable? = null
    private var skinAdapter: OperationFastAwardSkinAdapter = OperationFastAwardSkinAdapter(ArrayList())
    private var isTaskEnabled = true
    private var isCashEnabled = true
    private var isSkinEnabled = true
    private var isWatchEnabled = true
    var adIndex = 3
    var adSlotCount = 10
    var adRetryCount = 5
    var retryLimit = 5
    var loadedPageCount = 0
    var tabCount = 0
    var bonusLimit = 0
    var remainingSeconds = 0
    var stepCount = 0
    var rewardCount = 0
    var rewardSkinLevel = 0
    var scrollOffset = 0
    var pageOffset = 0
    var maxProgress = 0
    var progressValue = 0
    val welfareAdTypes = ArrayList<WelfareAdTypeData>()
    var sliderPosition = 0
    private var overlayView: View? = null
    private var containerView: ViewGroup? = null
    var isTipShowing = false
    var isCharging = false
    var cashDialogState = 3
    private var timerDisposable: Disposable? = null
    /**
     * One TranslateAnimation instance, built on first use and then started on both shaking views.
     */
    var shakeAnimation: TranslateAnimation? = null
    /**
     * Maps view ids to looked-up views. Created lazily by findViewCached and emptied in
     * onDestroyView, so views from an old hierarchy are never returned.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var countDownTimer: CashCountdownTimer? = null

    // ==================== lazy 属性 ====================
    private val powerStateReceiver by lazy { PowerStateReceiver(requireContext()) }
    val calendarPermissions = arrayOf(
        "android.permission.READ_CALENDAR",
        "android.permission.WRITE_CALENDAR"
    )
    private val storagePermissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_PHONE_STATE"
    )

    /**
     * Factory used by the host to create the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): RechargeMain3Fragment = RechargeMain3Fragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_recharge_main3

    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        // Each observer gets the fragment so it can call back into methods such as
        // handleCashIndexDataStatus and handleSkinIndexData.
        viewModel.getCashIndexLiveData().observe(this, CashObserver(this))
        viewModel.getSkinIndexLiveData().observe(this, SkinObserver(this))
        viewModel.getRedPacketLiveData().observe(this, RedPacketObserver(this))
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * The !! throws if the factory singleton comes back null. The application, not the activity,
     * is passed to it.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        HomeModelFactory.getInstance(requireActivity().application)!!

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Makes the status bar transparent before the content fills in.
        StatusBarUtils.transparencyBar(requireActivity(), true)

        // The casts assume the layout has these ids; a null from findViewCached would make the
        // cast throw.
        val tvWithdraw = findViewCached(R.id.tv_withdraw) as TextView
        val tx_t = ReplaceLetterUtils.replaceText("tx_t")
        val tx_x = ReplaceLetterUtils.replaceText("tx_x")
        tvWithdraw.text = "全部" + tx_t + tx_x

        val tv_hb = findViewCached(R.id.tv_hb) as TextView
        val hb_h = ReplaceLetterUtils.replaceText("hb_h")
        val hb_b = ReplaceLetterUtils.replaceText("hb_b")
        tv_hb.text = "看视频领150元${hb_h}${hb_b}"

        val tv_tx = findViewCached(R.id.tv_tx) as TextView
        tv_tx.text = "去${tx_t}${tx_x}"

        svgaParser = SVGAParser(requireContext())
        // Decoding runs without blocking; SvgaCallback gets the parsed animation for the fragment.
        svgaParser?.decodeFromURL(
            URL("http://assets.example/files/0103/63ac8dcc4f9d9fae50cdc415.svga"),
            SvgaCallback(this)
        )

        // The stored date key and today's string both come from formatDateOffset, so they match
        // for the whole of one day. The default "" never matches, which resets the counter on
        // first run.
        val todayStr = formatDateOffset(0)
        val dateKey = SPUtils.getInstance().get("key_recharge3_date", "") as String?
        if (todayStr != dateKey) {
            // The counter is reset before it is read below, so a new day shows 0.
            SPUtils.getInstance().put("key_recharge3_watch_video_num", 0)
            SPUtils.getInstance().put("key_recharge3_date", todayStr)
        }

        val tv_num = findViewCached(R.id.tv_num) as TextView
        // SPUtils returns a boxed value, so it is read as Number and then converted to Int.
        val watchCount = (SPUtils.getInstance().get("key_recharge3_watch_video_num", 0) as Number).toInt()
        tv_num.text = watchCount.toString()

        // Touching the lazy property here creates the receiver and registers it on the fragment's
        // context.
        powerStateReceiver.registerPowerReceiver()

        requestSkinHomeConfig()

        val iv_mdz = findViewCached(R.id.iv_mdz) as ImageView
        startFloatingAnimation(iv_mdz)

        viewModel.initHomeData()
        // EventBus throws if the same subscriber is registered twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun initListener() {
        val tvWithdrawBtn = findViewCached(R.id.tv_withdraw) as TextView
        // Listeners passed without (this) are objects and hold no fragment reference. The others
        // get the fragment to call back into it.
        tvWithdrawBtn.setOnClickListener(WithdrawClick)

        val flXjhb = findViewCached(R.id.fl_xjhb) as FrameLayout
        flXjhb.setOnClickListener(XjhbClick(this))

        val ivQdtx = findViewCached(R.id.iv_qdtx) as ImageView
        ivQdtx.setOnClickListener(QdtxClick(this))

        val ivSqhb = findViewCached(R.id.iv_sqhb) as ImageView
        ivSqhb.setOnClickListener(SqhbClick(this))

        val ivMdz = findViewCached(R.id.iv_mdz) as ImageView
        ivMdz.setOnClickListener(MdzClick(this))

        val flAcquireHb = findViewCached(R.id.fl_acquire_hb) as FrameLayout
        flAcquireHb.setOnClickListener(AcquireHbClick(this))

        val llCsj = findViewCached(R.id.ll_csj) as LinearLayout
        llCsj.setOnClickListener(CsjClick)

        val llPsq = findViewCached(R.id.ll_psq) as LinearLayout
        llPsq.setOnClickListener(PsqClick)

        val llCcc = findViewCached(R.id.ll_ccc) as LinearLayout
        llCcc.setOnClickListener(CccClick)

        val llXhz = findViewCached(R.id.ll_xhz) as LinearLayout
        llXhz.setOnClickListener(XhzClick)

        val flWithdraw = findViewCached(R.id.fl_withdraw) as FrameLayout
        flWithdraw.setOnClickListener(WithdrawFlClick(this))

        val flWatchVideo = findViewCached(R.id.fl_watch_video) as FrameLayout
        flWatchVideo.setOnClickListener(WatchVideoClick(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the same context that registerPowerReceiver used.
        powerStateReceiver.unregisterPowerReceiver()
        EventBus.getDefault().unregister(this)
        // Disposes the timer subscription only when one exists and is still active.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Each branch checks a distinct code, so at most one runs per event. The first three all
        // end in loadSkinIndex, whose result reaches handleSkinIndexData.
        if (event.code == 17001) {
            viewModel?.loadSkinIndex()
        }
        if (event.code == 17003) {
            // The flag is raised before the reload so the result takes the double-card branch.
            isDoubleCardPending = true
            viewModel?.loadSkinIndex()
        }
        if (event.code == 17007) {
            // Dialogs are switched off before reloading, so this reload refreshes data without
            // opening pre-task dialogs.
            canShowDialog = defaultCanShowDialog
            viewModel?.loadSkinIndex()
        }
        if (event.code == 17026) {
            viewModel?.reloadTasks()
        }
    }

    fun refreshSkinHome() {
        // The id request is serialized to a JSON string, which becomes both the request body and
        // the input to the signature.
        val params = RetrofitManager.getInstance().getParams(ZbIdReq("88"))
        val requestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // The signature is the MD5 of the JSON text followed by its length in characters; a
        // 12-character body is hashed as the body plus "12".
        val signature = MD5Coder.encode(params + params.length)
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
            .getSkinHomeConfig(signature, requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(SkinHomeObserver(this))
    }

    private fun refreshHomeData() {
        viewModel.refreshHome()
    }

    fun loadRedPacketList() {
        // The loading dialog is shown before the award loader starts, and RedPacketCallback gets
        // the fragment for the result.
        LoadingDialog.show(requireContext())
        AwardUserLoader().load(requireContext(), RedPacketCallback(this))
    }

    private fun requestSkinHomeConfig() {
        refreshSkinHome()
    }

    private fun startFloatingAnimation(view: ImageView) {
        // Width minus 100 px sets how far the view drifts left. On a 1080 px screen the keyframes
        // are 0, -490, -980, -490 and 0.
        val screenWidth = ScreenUtils.getScreenWidth() - 100
        val horizontalAnim = ObjectAnimator.ofFloat(
            view, "translationX",
            0f,
            -(screenWidth / 2).toFloat(),
            -screenWidth.toFloat(),
            -(screenWidth / 2).toFloat(),
            0f
        )
        // Each animator spreads its five keyframes evenly over 10 s, so each leg takes 2.5 s. The
        // two run together and repeat forever, tracing a loop.
        horizontalAnim.duration = 10000
        horizontalAnim.repeatCount = ValueAnimator.INFINITE

        val verticalAnim = ObjectAnimator.ofFloat(
            view, "translationY",
            0f, -200f, 0f, 200f, 0f
        )
        verticalAnim.duration = 10000
        verticalAnim.repeatCount = ValueAnimator.INFINITE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(horizontalAnim, verticalAnim)
        animatorSet.addListener(AnimatorEndListener())
        animatorSet.start()
    }

    private fun startShakeAnimation(view: View) {
        // The animation is built once and reused on later calls, which keeps its listener and
        // settings.
        if (shakeAnimation == null) {
            // Moves the view down by 20% of its own height, from Y offset 0 to 0.2, with no
            // horizontal movement.
            shakeAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.2f
            )
            shakeAnimation?.duration = 1500
            shakeAnimation?.setFillAfter(true)
            // INFINITE with REVERSE makes it bob down and back every 1.5 s without end.
            shakeAnimation?.repeatCount = ValueAnimator.INFINITE
            shakeAnimation?.repeatMode = Animation.REVERSE
            shakeAnimation?.setAnimationListener(ShakeAnimationListener(this))
        }
        view.startAnimation(shakeAnimation)
    }

    private fun formatDateOffset(offset: Int): String {
        val calendar = Calendar.getInstance()
        // The day is shifted by offset first, so month and year roll over with it.
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        // Month comes from Calendar as 0-based, so 1 is added. No field is zero-padded, so the
        // result has the form year.month.day, such as single-digit months as "3".
        return calendar.get(Calendar.YEAR).toString() + "." +
                ((calendar.get(Calendar.MONTH) + 1).toString()) + "." +
                calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    /**
     * isFirst is passed to RechargeIndexObserver; onVisibilityChanged always sends false. The
     * request has no parameters but is signed the same way as refreshSkinHome.
     */
    fun loadRechargeIndex(isFirst: Boolean) {
        val params = RetrofitManager.getInstance().getParams(null)
        val requestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val signature = MD5Coder.encode(params + params.length)
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
            .getRecharge2Index(signature, requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(RechargeIndexObserver(this, isFirst))
    }

    fun handleSkinIndexData(data: YwCashSkinIndexData) {
        // When pre-tasks are complete, the cash bonus flag decides first. Without it, a pending
        // double card is handled here instead of loading the cash index.
        if (data.pre_tasks.complete) {
            if (data.cash_bonus) {
                if (!data.has_tomorrow_cash) {
                    showNewerDialog(data)
                } else {
                    viewModel.loadCashIndex()
                }
            } else if (isDoubleCardPending) {
                amountText = data.double_card_amount
                // The amount is compared as text: exactly "0" requests page type 0, and any other
                // value, including "0.0", requests page type 3.
                if (data.double_card_amount == "0") {
                    uploadUserThenRequest(0)
                } else {
                    uploadUserThenRequest(3)
                }
                // Cleared here so handleCashStatus does not act on the same double card again.
                isDoubleCardPending = false
            } else {
                viewModel.loadCashIndex()
            }
        } else {
            // While pre-tasks are incomplete the SVGA view is shown whether or not a dialog
            // follows.
            val svg = findViewCached(R.id.svg) as SVGAImageView
            svg.visibility = View.VISIBLE
            // Only the first pending pre-task is acted on; an empty wait_get list shows nothing.
            if (canShowDialog && data.pre_tasks.wait_get.isNotEmpty()) {
                val waitGet = data.pre_tasks.wait_get[0]
                if (waitGet.action == 1) {
                    // Dialog classes keep their current dialog in a static field. Dismissing an
                    // open one first keeps a single instance on screen.
                    if (OperationOpenPermissionDialog.dialog?.isShowing == true) {
                        OperationOpenPermissionDialog.dialog?.dismiss()
                    }
                    OperationOpenPermissionDialog.show(requireContext(), waitGet)
                } else if (waitGet.action == 2) {
                    // Any loading dialog still open is cancelled and a fresh one is shown, which
                    // covers the ad load.
                    LoadingDialog.cancel()
                    LoadingDialog.show(requireContext())
                    // isTtAdFirst picks which ad path is tried first. Each path falls back to the
                    // other one once, with pageType 2.
                    if (isTtAdFirst) {
                        handleTtAdRequest(1, waitGet)
                    } else {
                        handleGdtAdRequest(1, waitGet)
                    }
                } else if (waitGet.action == 3) {
                    LoadingDialog.cancel()
                    LoadingDialog.show(requireContext())
                    if (isTtAdFirst) {
                        handleTtAdRequestAlt(1, waitGet)
                    } else {
                        handleGdtAdRequestAlt(1, waitGet)
                    }
                } else if (waitGet.action == 4) {
                    LoadingDialog.cancel()
                    if (OperationSkinHomeWithdrawDialog.dialog?.isShowing == true) {
                        OperationSkinHomeWithdrawDialog.dialog?.dismiss()
                    }
                    OperationSkinHomeWithdrawDialog.show(
                        requireContext(),
                        waitGet.has,
                        waitGet.need,
                        SkinWithdrawCallback(this, data)
                    )
                }
            }
        }
        // Runs on every path, so dialogs stay off for all later skin-index results.
        canShowDialog = defaultCanShowDialog
    }

    private fun showNewerDialog(data: YwCashSkinIndexData) {
        // The flag is saved before the dialog opens, so it is set even if the dialog is never
        // acted on.
        SPUtils.getInstance().put("key_operation_skin_newer_video", true)
        if (OperationNewerDialog.dialog?.isShowing == true) {
            OperationNewerDialog.dialog?.dismiss()
        }
        OperationNewerDialog.show(requireContext(), data.max_cash_bonus, NewerDialogCallback(this, data))
    }

    /**
     * With no ad config stored, it only closes the loading dialog. With a config, it uses the last ad with ad_id "2"
     * under the last style "40". If style "40" has no ads list, the !! throws.
     */
    private fun handleGdtAdRequest(pageType: Int, waitGet: YwCashSkinIndexData.Wait_get) {
        var newestAdData: AdConfig2Data.BusData? = null
        var newestStylesAds: ArrayList<AdConfig2Data.Ads>? = null
        var adCode = ""
        val adData = SPUtils.getInstance().get("ad_express_dialog_new", "") as String?
        if (!adData.isNullOrEmpty()) {
            newestAdData = GsonUtil.GsonToBean(adData, AdConfig2Data.BusData::class.java)
            if (newestAdData?.styles != null) {
                for (style in newestAdData.styles) {
                    if (style.style_id == "40") {
                        newestStylesAds = style.ads!!
                    }
                }
            }
            if (newestStylesAds != null) {
                for (ad in newestStylesAds!!) {
                    if (ad.ad_id == "2") {
                        adCode = ad.code!!
                    }
                }
                // Up to 10 ads are requested. GdtAdCallback gets pageType so a failed load can
                // still fall back.
                val nativeAD = NativeUnifiedAD(requireContext(), adCode, GdtAdCallback(this, waitGet, pageType))
                nativeAD.loadData(10)
            } else if (pageType == 1) {
                handleTtAdRequest(2, waitGet)
            } else {
                // Reports the pre-task as not completed. parseInt throws if waitGet.id is not a
                // base-10 integer.
                val preTaskReq = YwPreTaskReq(
                    Integer.parseInt(waitGet.id),
                    false
                )
                val params = RetrofitManager.getInstance().getParams(preTaskReq)
                val requestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                val signature = MD5Coder.encode(params + params.length)
                RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                    .getCompletePreTask(signature, requestBody)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer())
                    .subscribe(CompletePreTaskObserver(this))
            }
        } else {
            // No stored ad config means no ad is tried and no pre-task report is sent.
            LoadingDialog.cancel()
        }
    }

    /**
     * With no ad config stored, it only closes the loading dialog. Otherwise it takes the last
     * "40" style and the last ad in it with ad_id "1", and requests three feed ads of 640x320
     * through AdManagerHolder. With no ads list it falls back once to handleGdtAdRequest, then
     * reports the pre-task as incomplete.
     */
    private fun handleTtAdRequest(pageType: Int, waitGet: YwCashSkinIndexData.Wait_get) {
        var newestAdData: AdConfig2Data.BusData? = null
        var newestStylesAds: ArrayList<AdConfig2Data.Ads>? = null
        var adCode = ""
        val adData = SPUtils.getInstance().get("ad_express_dialog_new", "") as String?
        if (!adData.isNullOrEmpty()) {
            newestAdData = GsonUtil.GsonToBean(adData, AdConfig2Data.BusData::class.java)
            if (newestAdData?.styles != null) {
                for (style in newestAdData.styles) {
                    if (style.style_id == "40") {
                        newestStylesAds = style.ads!!
                    }
                }
            }
            if (newestStylesAds != null) {
                for (ad in newestStylesAds!!) {
                    if (ad.ad_id == "1") {
                        adCode = ad.code!!
                    }
                }
                // If AdManagerHolder has no manager, nothing is loaded and no fallback is tried.
                val adManager = AdManagerHolder.get()
                adManager?.let {
                    val adNativeLoader = it.createAdNative(requireContext())
                    val adSlot = AdSlot.Builder()
                        .setCodeId(adCode)
                        .setImageAcceptedSize(640, 320)
                        .setAdCount(3)
                        .build()
                    adNativeLoader?.loadFeedAd(adSlot, TtAdCallback(this, waitGet, pageType))
                }
            } else if (pageType == 1) {
                handleGdtAdRequest(2, waitGet)
            } else {
                val preTaskReq = YwPreTaskReq(
                    Integer.parseInt(waitGet.id),
                    false
                )
                val params = RetrofitManager.getInstance().getParams(preTaskReq)
                val requestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                val signature = MD5Coder.encode(params + params.length)
                RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                    .getCompletePreTask(signature, requestBody)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer())
                    .subscribe(CompletePreTaskObserver(this))
            }
        } else {
            LoadingDialog.cancel()
        }
    }

    /**
     * Loads the ad the same way as handleTtAdRequest. On the first attempt with no ads list it
     * falls back to handleGdtAdRequestAlt, so action 3 stays on the Alt pair.
     */
    private fun handleTtAdRequestAlt(pageType: Int, waitGet: YwCashSkinIndexData.Wait_get) {
        var newestAdData: AdConfig2Data.BusData? = null
        var newestStylesAds: ArrayList<AdConfig2Data.Ads>? = null
        var adCode = ""
        val adData = SPUtils.getInstance().get("ad_express_dialog_new", "") as String?
        if (!adData.isNullOrEmpty()) {
            newestAdData = GsonUtil.GsonToBean(adData, AdConfig2Data.BusData::class.java)
            if (newestAdData?.styles != null) {
                for (style in newestAdData.styles) {
                    if (style.style_id == "40") {
                        newestStylesAds = style.ads!!
                    }
                }
            }
            if (newestStylesAds != null) {
                for (ad in newestStylesAds!!) {
                    if (ad.ad_id == "1") {
                        adCode = ad.code!!
                    }
                }
                val adManager = AdManagerHolder.get()
                adManager?.let {
                    val adNativeLoader = it.createAdNative(requireContext())
                    val adSlot = AdSlot.Builder()
                        .setCodeId(adCode)
                        .setImageAcceptedSize(640, 320)
                        .setAdCount(3)
                        .build()
                    adNativeLoader?.loadFeedAd(adSlot, TtAdCallback(this, waitGet, pageType))
                }
            } else if (pageType == 1) {
                handleGdtAdRequestAlt(2, waitGet)
            } else {
                val preTaskReq = YwPreTaskReq(
                    Integer.parseInt(waitGet.id),
                    false
                )
                val params = RetrofitManager.getInstance().getParams(preTaskReq)
                val requestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                val signature = MD5Coder.encode(params + params.length)
                RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                    .getCompletePreTask(signature, requestBody)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer())
                    .subscribe(CompletePreTaskObserver(this))
            }
        } else {
            LoadingDialog.cancel()
        }
    }

    /**
     * Loads the ad the same way as handleGdtAdRequest, with ad_id "2" and NativeUnifiedAD. The
     * first-attempt fallback goes to handleTtAdRequestAlt.
     */
    private fun handleGdtAdRequestAlt(pageType: Int, waitGet: YwCashSkinIndexData.Wait_get) {
        var newestAdData: AdConfig2Data.BusData? = null
        var newestStylesAds: ArrayList<AdConfig2Data.Ads>? = null
        var adCode = ""
        val adData = SPUtils.getInstance().get("ad_express_dialog_new", "") as String?
        if (!adData.isNullOrEmpty()) {
            newestAdData = GsonUtil.GsonToBean(adData, AdConfig2Data.BusData::class.java)
            if (newestAdData?.styles != null) {
                for (style in newestAdData.styles) {
                    if (style.style_id == "40") {
                        newestStylesAds = style.ads!!
                    }
                }
            }
            if (newestStylesAds != null) {
                for (ad in newestStylesAds!!) {
                    if (ad.ad_id == "2") {
                        adCode = ad.code!!
                    }
                }
                val nativeAD = NativeUnifiedAD(requireContext(), adCode, GdtAdCallback(this, waitGet, pageType))
                nativeAD.loadData(10)
            } else if (pageType == 1) {
                handleTtAdRequestAlt(2, waitGet)
            } else {
                val preTaskReq = YwPreTaskReq(
                    Integer.parseInt(waitGet.id),
                    false
                )
                val params = RetrofitManager.getInstance().getParams(preTaskReq)
                val requestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                val signature = MD5Coder.encode(params + params.length)
                RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                    .getCompletePreTask(signature, requestBody)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer())
                    .subscribe(CompletePreTaskObserver(this))
            }
        } else {
            LoadingDialog.cancel()
        }
    }

    /**
     * Refreshes home data before showing the result dialog with the skin-index minimum and balance
     * bonus.
     */
    fun showNewerResultDialog(data: YwCashSkinIndexData) {
        refreshHomeData()
        if (OperationNewerResultDialog.dialog?.isShowing == true) {
            OperationNewerResultDialog.dialog?.dismiss()
        }
        OperationNewerResultDialog.show(
            requireContext(),
            data.min_cash_bonus,
            data.balance_cash_bonus,
            NewerResultCallback(this)
        )
    }

    /**
     * Shows the same result dialog as showNewerResultDialog, but with cash-index amounts,
     * CashResultCallback and no home refresh.
     */
    fun showCashResultDialog(data: YwCashIndexData) {
        if (OperationNewerResultDialog.dialog?.isShowing == true) {
            OperationNewerResultDialog.dialog?.dismiss()
        }
        OperationNewerResultDialog.show(
            requireContext(),
            data.min_cash_bonus,
            data.balance_cash_bonus,
            CashResultCallback(this)
        )
    }

    /**
     * The data is stored before dispatch, because the STATUS7, STATUS8 and STATUS102 branches read
     * cashIndexData rather than the argument.
     */
    fun handleCashIndexDataStatus(data: YwCashIndexData) {
        cashIndexData = data
        handleCashStatus(data)
    }

    /**
     * Maps the server status to one action: a dialog, a uploadUserThenRequest page type, or
     * nothing. A status matching no branch does nothing, yet the flags at the end are still
     * cleared.
     */
    private fun handleCashStatus(data: YwCashIndexData) {
        val status = data.status
        // Both checks can pass on the same response, which calls uploadUserThenRequest(0) twice.
        if (status == YwStatusEnum.STATUS0.status) {
            if (isDoubleCardPending) {
                uploadUserThenRequest(0)
            }
            if (OperationSignPackageFragment.needOpenTask || OperationSignPackage2Fragment.needOpenTask) {
                uploadUserThenRequest(0)
            }
        } else if (status == YwStatusEnum.STATUS1.status) {
            if (OperationNewerDialog.dialog?.isShowing == true) {
                OperationNewerDialog.dialog?.dismiss()
            }
            OperationNewerDialog.show(requireContext(), data.max_cash_bonus, CashNewerCallback(this, data))
        } else if (status == YwStatusEnum.STATUS2.status) {
            if (OperationCashPackageNewDialog.dialog?.isShowing == true) {
                OperationCashPackageNewDialog.dialog?.dismiss()
            }
            OperationCashPackageNewDialog.show(requireContext(), data.today_amount, CashPackageCallback(this, data))
        } else if (status == YwStatusEnum.STATUS3.status) {
            // Page type 1 is used with today_amount. STATUS7 and STATUS8 use type 3 with the
            // double-card amount, and STATUS102 uses type 4.
            amountText = data.today_amount
            uploadUserThenRequest(1)
        } else if (status == YwStatusEnum.STATUS4.status) {
            if (OperationCompleteTaskDialog.dialog?.isShowing == true) {
                OperationCompleteTaskDialog.dialog?.dismiss()
            }
            OperationCompleteTaskDialog.show(requireContext(), data.today_amount, CompleteTaskCallback())
        } else if (status == YwStatusEnum.STATUS6.status) {
            // A bigger_type of 0 shows nothing for STATUS6.
            if (data.bigger_type != 0) {
                if (OperationTomorrowCashDialog.dialog?.isShowing == true) {
                    OperationTomorrowCashDialog.dialog?.dismiss()
                }
                OperationTomorrowCashDialog.show(
                    requireContext(),
                    data.is_first_bigger(),
                    data.tomorrow_amount,
                    TomorrowCashCallback(this, data)
                )
            }
        } else if (status == YwStatusEnum.STATUS7.status) {
            // The !! throws if double_card_amount is null.
            amountText = cashIndexData?.double_card_amount!!.toString()
            uploadUserThenRequest(3)
        } else if (status == YwStatusEnum.STATUS8.status) {
            amountText = cashIndexData?.double_card_amount!!.toString()
            uploadUserThenRequest(3)
        } else if (status == YwStatusEnum.STATUS10.status) {
            if (OperationDoubleCardAwardDialog.dialog?.isShowing == true) {
                OperationDoubleCardAwardDialog.dialog?.dismiss()
            }
            OperationDoubleCardAwardDialog.show(
                requireContext(),
                data.double_card_amount_total,
                false,
                DoubleCardCallback(this, data)
            )
        } else if (status == YwStatusEnum.STATUS101.status) {
            if (OperationReallyAwardDialog.dialog?.isShowing == true) {
                OperationReallyAwardDialog.dialog?.dismiss()
            }
            OperationReallyAwardDialog.show(requireContext(), data.today_amount, ReallyAwardCallback(this))
        } else if (status == YwStatusEnum.STATUS102.status) {
            amountText = cashIndexData?.double_card_amount!!.toString()
            uploadUserThenRequest(4)
        } else if (status == YwStatusEnum.STATUS103.status) {
            if (OperationTaskAcquireAwardDialog.dialog?.isShowing == true) {
                OperationTaskAcquireAwardDialog.dialog?.dismiss()
            }
            OperationTaskAcquireAwardDialog.show(
                requireContext(),
                2,
                data.task_amount,
                data.tomorrow_amount,
                TaskAcquireCallback()
            )
        }
        // Cleared after every status, so a pending double card or open-task request is acted on
        // for one cash-index response at most.
        isDoubleCardPending = false
        OperationSignPackageFragment.needOpenTask = false
        OperationSignPackage2Fragment.needOpenTask = false
    }

    /**
     * The ad manager is built on whatever activity ActivityManager reports as current, not on this
     * fragment's context, and fills four containers.
     */
    private fun showLayoutAds(layout1: FrameLayout, layout2: FrameLayout, layout3: FrameLayout, layout4: FrameLayout) {
        val activity: Activity = ActivityManager.getInstance().currentActivity()
        val expressManager = DialogNativeExpressManager(activity)
        expressManager.setAdListener(NativeExpressListenerA())
        expressManager.setLoadListener(NativeExpressListenerB())
        expressManager.show(layout1, layout2, layout3, layout4)
    }

    /**
     * Runs on every change, including when isVisible is false or null. It reloads the skin config
     * and the recharge index and restarts the shake on both views.
     */
    override fun onVisibilityChanged(isVisible: Boolean?) {
        super.onVisibilityChanged(isVisible)
        requestSkinHomeConfig()
        loadRechargeIndex(false)
        val ivSqhb = findViewCached(R.id.iv_sqhb) as? ImageView
        if (ivSqhb != null) {
            startShakeAnimation(ivSqhb)
        }
        val flXjhb = findViewCached(R.id.fl_xjhb) as? FrameLayout
        if (flXjhb != null) {
            startShakeAnimation(flXjhb)
        }
        // The first call is skipped, and later calls reload the skin index and allow the dialog
        // again.
        if (resumeCount != 0) {
            viewModel.loadSkinIndex()
            hasShownDialog = false
        }
        resumeCount++
    }

    /**
     * Starts the task for pageType directly when both the app token and the SDK config token are
     * non-empty. Otherwise it logs the user into ZbSdk first.
     */
    fun uploadUserThenRequest(pageType: Int) {
        if (TokenManager.getZBToken() != "" && ConfigManager.getInstance().token != "") {
            viewModel.startZbTask(pageType)
        } else {
            // The oaid is set on the SDK and also sent in the login JSON.
            ZbSdk.getInstance().setOaid(DeviceIdUtils.getOaid())
            val loginParams = JsonObject()
            loginParams.addProperty("userid", TokenManager.getUseID())
            loginParams.addProperty("name", TokenManager.getNickname())
            loginParams.addProperty("head_img", TokenManager.getHeadimgurl())
            loginParams.addProperty("oaid", DeviceIdUtils.getOaid())
            loginParams.addProperty("openid", TokenManager.getOpenid())
            // UploadUserObserver receives pageType along with the fragment.
            ZbSdk.getInstance().login(loginParams.toString(), UploadUserObserver(this, pageType))
        }
    }

    fun loadWithdrawInfo() {
        // A mutable boolean box starting false, shared with WithdrawInfoCallback so the callback
        // can read and change it.
        val shouldReload = Ref.BooleanRef()
        shouldReload.element = false
        LoadingDialog.show(requireContext())
        WithdrawInfoLoader.load(requireContext(), WithdrawInfoCallback(this, shouldReload))
    }

    /**
     * Signs device_ids, device_type, media_id and user_id with the app secret, then sends the same
     * four values with page 1 and size 10. The page values are not in the signed map.
     */
    private fun loadDyRecommendList(pageType: Int) {
        val param = HashMap<String, String>()
        val deviceIds = JSONObject()
        deviceIds.put("1", DeviceIdUtils.getDeviceId())
        deviceIds.put("7", DeviceIdUtils.getOaid())
        // The device ids are a JSON object keyed "1" and "7", sent as its string form both in the
        // signed map and in the request.
        param["device_ids"] = deviceIds.toString()
        param["device_type"] = "2"
        param["media_id"] = DyConfig.getMediaId()
        param["user_id"] = TokenManager.getUseID().toString()
        val signature = MD5Coder.generateSignature(param, DyConfig.getAppSecret())
        RetrofitManager.getInstance().getmRetrofit()
            .create(CommonService::class.java)
            .getDyRecommendList(
                deviceIds.toString(),
                "2",
                DyConfig.getMediaId(),
                TokenManager.getUseID().toString(),
                1,
                10,
                signature
            )
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(DyRecommendObserver(this, pageType))
    }

    /**
     * Builds and sends the same signed request as loadDyRecommendList, with pageType passed to
     * DyRecommendObserver.
     */
    private fun loadDyRecommendListRetry(pageType: Int) {
        val param = HashMap<String, String>()
        val deviceIds = JSONObject()
        deviceIds.put("1", DeviceIdUtils.getDeviceId())
        deviceIds.put("7", DeviceIdUtils.getOaid())
        param["device_ids"] = deviceIds.toString()
        param["device_type"] = "2"
        param["media_id"] = DyConfig.getMediaId()
        param["user_id"] = TokenManager.getUseID().toString()
        val signature = MD5Coder.generateSignature(param, DyConfig.getAppSecret())
        RetrofitManager.getInstance().getmRetrofit()
            .create(CommonService::class.java)
            .getDyRecommendList(
                deviceIds.toString(),
                "2",
                DyConfig.getMediaId(),
                TokenManager.getUseID().toString(),
                1,
                10,
                signature
            )
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(DyRecommendObserver(this, pageType))
    }

    /**
     * Parameterless config request, signed as MD5 of the JSON body plus its length.
     * GromoreAwardObserver gets the fragment.
     */
    private fun requestGromoreAwardConfig() {
        val params = RetrofitManager.getInstance().getParams(null)
        val requestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val signature = MD5Coder.encode(params + params.length)
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
            .getGromoreAwardConfig(signature, requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(GromoreAwardObserver(this))
    }

    /**
     * 按 id 查找视图并缓存，页面视图不存在时返回 null
     */
    fun findViewCached(id: Int): View? {
        // Created on first lookup and again after nothing has set it.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A cached null is looked up again next time, so a view that appears later can still be
        // found.
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no root; null is
            // returned and nothing is cached.
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearFindViewCache() {
        viewCache?.clear()
    }

    /**
     * Clears the cache after the parent tears down the view, so the next view hierarchy fills it
     * afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewCache()
    }

    // ==================== 内部类 ====================

    /**
     * 电池状态广播接收器
     */
    inner class PowerStateReceiver(val appContext: Context) : android.content.BroadcastReceiver() {

        /**
         * Listens for plug, unplug and battery-level changes.
         */
        fun registerPowerReceiver() {
            val filter = android.content.IntentFilter().apply {
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
            // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives right after
            // registering and fills the label before any plug event.
            appContext.registerReceiver(this, filter)
        }

        /**
         * Throws IllegalArgumentException if the receiver is not registered on appContext.
         */
        fun unregisterPowerReceiver() {
            appContext.unregisterReceiver(this)
        }

        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context, broadcastIntent: Intent) {
            // Between onDestroyView and onDestroy there are no views to update.
            if (view == null) return
            // The actions are checked one by one, but a broadcast carries a single action, so only
            // one branch runs.
            val action = broadcastIntent.action
            if (action == Intent.ACTION_POWER_CONNECTED) {
                val ivCharging = findViewCached(R.id.iv_isCharging) as ImageView
                ivCharging.visibility = View.VISIBLE
                val tvCharging = findViewCached(R.id.tv_isCharging) as TextView
                tvCharging.text = "充电中 ${BatteryUtils.getBatteryLevel()}%"
                val svg = findViewCached(R.id.svg) as SVGAImageView
                svg.stepToFrame(0, true)
                isCharging = true
            }
            if (action == Intent.ACTION_POWER_DISCONNECTED) {
                isCharging = false
                val ivCharging = findViewCached(R.id.iv_isCharging) as ImageView
                ivCharging.visibility = View.GONE
                val tvCharging = findViewCached(R.id.tv_isCharging) as TextView
                tvCharging.text = "${BatteryUtils.getBatteryLevel()}%"
                stepSvgByBattery()
            }
            if (action == Intent.ACTION_BATTERY_CHANGED) {
                // This branch asks BatteryUtils for charging state instead of reading isCharging,
                // and leaves the charging icon as it was.
                if (BatteryUtils.isCharging()) {
                    val tvCharging = findViewCached(R.id.tv_isCharging) as TextView
                    tvCharging.text = "充电中 ${BatteryUtils.getBatteryLevel()}%"
                    val svg = findViewCached(R.id.svg) as SVGAImageView
                    svg.stepToFrame(0, true)
                } else {
                    val tvCharging = findViewCached(R.id.tv_isCharging) as TextView
                    tvCharging.text = "${BatteryUtils.getBatteryLevel()}%"
                    stepSvgByBattery()
                }
            }
        }

        /**
         * Maps the battery level to a fixed step of the SVGA animation.
         */
        private fun stepSvgByBattery() {
            val svg = findViewCached(R.id.svg) as SVGAImageView
            val level = BatteryUtils.getBatteryLevel()
            when {
                // Only 100 or more uses the level itself (100 gives 1.0). Lower bands snap down:
                // 85 gives 0.8, 65 and 75 give 0.6, 55 gives 0.5, and anything under 20 gives 0.1.
                level >= 100 -> svg.stepToPercentage(level / 100.0, false)
                level in 80..99 -> svg.stepToPercentage(0.8, false)
                level in 60..79 -> svg.stepToPercentage(0.6, false)
                level in 50..59 -> svg.stepToPercentage(0.5, false)
                level in 40..49 -> svg.stepToPercentage(0.4, false)
                level in 30..39 -> svg.stepToPercentage(0.3, false)
                level in 20..29 -> svg.stepToPercentage(0.2, false)
                else -> svg.stepToPercentage(0.1, false)
            }
        }
    }

    /**
     * 现金红包倒计时
     */
    class CashCountdownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        clickableLayout: FrameLayout,
        textView: TextView
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Holds the views directly, as a nested class with no fragment reference.
         */
        var clickableLayout: FrameLayout = clickableLayout
        var labelView: TextView = textView

        /**
         * Makes the layout clickable again and puts back the fixed label.
         */
        override fun onFinish() {
            clickableLayout.isClickable = true
            labelView.text = "现金红包"
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // The layout cannot be clicked while the countdown runs.
            clickableLayout.isClickable = false
            // Integer division truncates, so 2999 ms left shows "2s".
            labelView.text = "${millisUntilFinished / 1000}s"
        }
    }
}
