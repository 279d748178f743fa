/*
 * Runs the sign-package page. initData creates SignPackageViewModel, whose refresh fetches the
 * sign index and fills the page. The three buttons open the day's package, play the gold reward
 * video and show the tomorrow dialog. Every network call goes through the companion's request
 * helper, which builds a signed JSON body for CommonService. The companion also gives helper
 * classes access to private state and runs the reward claim and the package opening, while
 * subclasses swap listeners and flags through the open hooks.
 */
package com.zaltavia.module_lorrorix.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.base.BaseObserver
import app.lorrorix.common.ad.AdLoader
import app.lorrorix.home.ui.CoinStatusSubscriber
import app.lorrorix.home.ui.LoadingHideActionA
import app.lorrorix.home.ui.LoadingViewHolderA
import app.lorrorix.home.ui.NativeExpressListener
import app.lorrorix.home.ui.SignAdCallback
import app.lorrorix.home.ui.SignDialogOwner
import app.lorrorix.home.ui.SignPackageAction
import app.lorrorix.home.ui.SignPackageHost
import app.lorrorix.home.ui.SignPackageOwner
import app.lorrorix.home.ui.TipsHideAction
import app.lorrorix.home.ui.TipsViewHolder
import app.lorrorix.home.ui.ToastOnLoadListener
import app.lorrorix.home.ui.TomorrowSignClickListener
import app.module.ad.holder.AdManagerHolder
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.YwSignIndexData
import com.zaltavia.frame.api.bean.YwTodayCashRewardData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.mvvm.BaseFragment
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.data.SignPackageReq
import com.zaltavia.module_lorrorix.data.SignPackageRewardReq
import com.zaltavia.module_lorrorix.widget.OperationPreTaskAcquireAwardDialog
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.AccountDialog3_2
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.OperationTomorrowSignDialog
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The sign package: the day's package (tv_open, opened through [SignPackageAction]), a gold video
 * (tv_gold: a reward video, then the coins dialog with its native ad), and the tomorrow dialog
 * (tv_tomorrow: a video that makes tomorrow's package bigger, then the page reloads). The page's
 * native ad (fl_ad) goes once a video has closed. Opening a package asks the charging home to open
 * its task ([needOpenTask]).
 */
open class OperationSignPackageFragment : BaseFragment() {

    /**
     * Null until initData; getViewModel throws before then, and openSignPackage's reload skips a
     * null value.
     */
    var viewModel: SignPackageViewModel? = null

    /** The page's native ad, in [adContainer]. */
    private var adView: View? = null
    private var adContainer: ViewGroup? = null

    /** Whether the gold video is on: taps wait until it has closed or failed. */
    private var adPlaying = false

    override fun getLayoutId(): Int = R.layout.fragment_operation_sign_package

    override fun initView() {
        // This must be a FrameLayout, because the cast in the show call throws otherwise.
        adContainer = requireView().findViewById(R.id.fl_ad)
        val manager = DialogNativeExpressManager(requireActivity())
        manager.setAdListener(object : DialogNativeExpressManager.AdListener {
            override fun onCsjSuccess(ad: TTNativeExpressAd?) {
                // Only a CSJ success stores an ad view; a GDT success or a failure leaves adView
                // as it was.
                adView = ad?.expressAdView
            }

            override fun onGdtSuccess() {}

            override fun fail() {}
        })
        // The first three frames are null here, so only the page's container is given.
        manager.show(null, null, null, adContainer as FrameLayout)
        // The tips line shows for a few seconds.
        requireView().postDelayed({ TipsHideAction(TipsViewHolder(this)).invoke() }, 3000)
    }

    override fun initListener() {
        // A tap on tv_open passes "0" as the index.
        requireView().findViewById<View>(R.id.tv_open).setOnClickListener { SignPackageAction(this, "0").invoke() }
        requireView().findViewById<View>(R.id.tv_gold).setOnClickListener { playGoldVideo() }
        requireView().findViewById<View>(R.id.tv_tomorrow).setOnClickListener {
            OperationTomorrowSignDialog.show(requireContext(), tomorrowSignClick())
        }
    }

    override fun initData() {
        viewModel = SignPackageViewModel(this)
        viewModel!!.refresh()
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** The sign-package state: the days signed in a row. */
    fun showSignIndex(index: YwSignIndexData) {
        (findCachedView(R.id.tv_sign_days) as TextView).text = getString(R.string.mine_sign_days, index.sign_days)
    }

    /**
     * true lets gold taps through again, while false marks a video as playing.
     */
    fun setAdClosed(closed: Boolean) {
        adPlaying = !closed
    }

    /** Whether the ad SDK is set up. */
    fun hasAdConfig(): Boolean = AdManagerHolder.get() != null

    /**
     * Logged in means the stored token is not empty.
     */
    fun isLoggedIn(): Boolean = TokenManager.getToken().isNotEmpty()

    /** The gold video's load listener. */
    protected open fun goldLoadListener(): AdLoader.AdLoadCallback = ToastOnLoadListener()

    /** What "bigger" in the tomorrow dialog does. */
    protected open fun tomorrowSignClick(): OperationTomorrowSignDialog.OnClick =
        TomorrowSignClickListener(SignDialogOwner(SignPackageOwner(this)))

    /** Takes the first-load spinner away. */
    protected open fun hideLoading() {
        LoadingHideActionA(LoadingViewHolderA(this)).invoke()
    }

    /** Asks the charging home to open its task at its next cash answer. */
    protected open fun markOpenTask() {
        needOpenTask = true
    }

    private fun playGoldVideo() {
        // A second tap while a video is on does nothing; the flag is set before loading, so fast
        // double taps start only one loader.
        if (adPlaying) return
        adPlaying = true
        LoadingDialog.show(requireContext())
        // Handed to SignAdCallback, which can read and set it across the video's callbacks.
        val goldAdLoaded = Ref.BooleanRef()
        val loader = AdLoader(requireActivity())
        loader.setLoadListener(goldLoadListener())
        loader.setCallback(SignAdCallback(this, goldAdLoaded))
        loader.load()
    }

    /** The page's data: the sign index, loaded again after each video. */
    class SignPackageViewModel(private val fragment: OperationSignPackageFragment) {
        var signIndex: YwSignIndexData? = null

        fun refresh() {
            // Index requests always send index "0".
            request(SignPackageReq("0")) { service, sign, body -> service.getSignPackageIndex(sign, body) }
                .subscribe(object : BaseObserver<RespDTO<BusDataDTO<YwSignIndexData>>>() {
                    override fun onNext(t: RespDTO<BusDataDTO<YwSignIndexData>>) {
                        // Stored even without a view, so the last index is kept; a missing busData
                        // stores null and leaves the text unchanged.
                        signIndex = t.data?.busData
                        // A fragment without a view gets no UI work, since hideLoading and
                        // showSignIndex need the view.
                        if (fragment.view != null) {
                            fragment.hideLoading()
                            signIndex?.let(fragment::showSignIndex)
                        }
                    }
                })
        }
    }

    companion object {
        /** Set when a package was opened; the charging home reads and clears it. */
        @JvmStatic
        var needOpenTask = false

        @JvmStatic
        fun getViewModel(fragment: OperationSignPackageFragment): SignPackageViewModel = fragment.viewModel!!

        @JvmStatic
        fun resetAd(fragment: OperationSignPackageFragment) {
            // Lets gold taps through again, the same as setAdClosed(true).
            fragment.adPlaying = false
        }

        @JvmStatic
        fun getAdContainer(fragment: OperationSignPackageFragment): ViewGroup? = fragment.adContainer

        @JvmStatic
        fun getAdView(fragment: OperationSignPackageFragment): View? = fragment.adView

        /** Claims the video's coins; the coins dialog shows them with a native ad, refusals toast. */
        @JvmStatic
        fun showRewardResult(fragment: OperationSignPackageFragment, adId: String, ecpm: String, type: Int) {
            // type goes into the request and on to the coins dialog unchanged.
            request(SignPackageRewardReq(adId, ecpm, type)) { service, sign, body -> service.getWelfareAdAward(sign, body) }
                .doOnNext {
                    val status = it.data.busData.coin_status
                    // Statuses -3 and -1 get no dialog, and neither does a fragment that is no
                    // longer attached; status 1 with a context shows the dialog.
                    if (status != -3 && status != -1 && fragment.context != null) {
                        AccountDialog3_2.show(fragment.requireContext(), type, it.data.busData.coin,
                            NativeExpressListener(SignPackageHost(SignPackageOwner(fragment))))
                    }
                }
                .subscribe(CoinStatusSubscriber())
        }

        @JvmStatic
        fun showNativeExpressAd(
            fragment: OperationSignPackageFragment,
            flLayout: FrameLayout,
            flContainer: FrameLayout,
            flLayoutCsj: FrameLayout,
            flContainerCsj: FrameLayout
        ) {
            // A new manager is created on each call with no listener set, so adView is not updated
            // here.
            DialogNativeExpressManager(fragment.requireActivity()).show(flLayout, flContainer, flLayoutCsj, flContainerCsj)
        }

        /** Opens the package of day [index]: the award dialog shows what it gave, then the page reloads. */
        @JvmStatic
        fun openSignPackage(fragment: OperationSignPackageFragment, activity: Activity, index: String) {
            // Shown on the given activity and cancelled in both onNext and onError, so it never
            // stays up after an answer.
            LoadingDialog.show(activity)
            request(SignPackageReq(index)) { service, sign, body -> service.getSignPackageReward(sign, body) }
                .subscribe(object : BaseObserver<RespDTO<BusDataDTO<YwTodayCashRewardData>>>() {
                    override fun onNext(t: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {
                        LoadingDialog.cancel()
                        // This is a virtual call, so the second screen sets its own flag instead
                        // of this class's.
                        fragment.markOpenTask()
                        val reward = t.data.busData
                        OperationPreTaskAcquireAwardDialog.show(activity, reward.amount, reward.is_coin,
                            object : OperationPreTaskAcquireAwardDialog.OnClick {
                                override fun refresh() {
                                    // A null viewModel skips the reload.
                                    fragment.viewModel?.refresh()
                                }
                            })
                    }

                    override fun onError(e: Throwable) {
                        LoadingDialog.cancel()
                        // Loading is cancelled first, then BaseObserver handles the error.
                        super.onError(e)
                    }
                })
        }

        private fun <T> request(req: Any, call: (CommonService, String, RequestBody) -> Observable<T>): Observable<T> {
            // The same request object becomes both the JSON body and the text that is signed.
            val params = RetrofitManager.getInstance().getParams(req)
            val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
            val service = RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
            // The sign is MD5Coder.encode of the params with their length appended: 13-character
            // params such as {"index":"0"} are encoded as {"index":"0"}13.
            return call(service, MD5Coder.encode(params + params.length), body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
        }
    }
}
