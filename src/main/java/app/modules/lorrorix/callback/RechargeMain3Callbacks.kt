/*
 * Each class here adapts one framework or SDK callback to RechargeMain3Fragment. Live-data
 * observers hand replies to the fragment's handlers, clicks open routes or dialogs, Rx observers
 * store results on the fragment, and ad and dialog callbacks start the next view-model request.
 * Shared state lives in fragment fields (rechargeIndexData, isSkinLoaded, isCharging) and in
 * RechargeMain2Fragment's static acquiring flags. Many callbacks cancel the shared LoadingDialog
 * first, because it is shown before the request or ad they answer.
 */
package app.modules.lorrorix.callback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.router.RouterHelper
import app.core.ad.loader.AwardUserLoader
import app.zb.sdk.ZbSdk
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.zaltavia.frame.api.bean.DyTaskData
import com.zaltavia.frame.api.bean.Recharge2IndexData
import com.zaltavia.frame.api.bean.SkinConfigData
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.bean.YwCashSkinIndexData
import com.zaltavia.frame.api.bean.YwTodayCashRewardData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.RechargeMain2Fragment
import com.zaltavia.module_lorrorix.fragment.RechargeMain3Fragment
import com.zaltavia.module_lorrorix.widget.OperationOpenPermissionDialog
import com.zaltavia.module_lorrorix.widget.Recharge2AcquireCoinsDialog
import com.zaltavia.module_lorrorix.widget.Recharge2SignDialog
import com.zaltavia.module_lorrorix.widget.Recharge3FiveWithdrawDialog
import com.zaltavia.module_lorrorix.widget.Recharge3NewerDialog
import com.zaltavia.utils.ToastUtil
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
import kotlin.jvm.internal.Ref
import lib.core.ad.video.RewardVideoHelper

// The handlers of the charging home (RechargeMain3Fragment): its observers, clicks, ad and dialog callbacks.

/** Coins a bubble holds before it is claimed (the server books the claim). */
const val BUBBLE_COINS = 10

/** An Rx observer that needs only the answer. */
abstract class Recharge3Observer<T> : io.reactivex.Observer<T> {
    /**
     * The Disposable is dropped, so nothing here cancels a request once it has been subscribed.
     */
    override fun onSubscribe(d: Disposable) {}

    /**
     * Every request's failure closes the loading dialog and shows the exception's message as a
     * toast. Subclasses override only onNext, so they all share this handling.
     */
    override fun onError(e: Throwable) {
        LoadingDialog.cancel()
        ToastUtil.showToast(e.message)
    }

    override fun onComplete() {}
}

// ---- view-model observers ----

/** The cash state: its status picks the dialog or task. */
class CashObserver(val f: RechargeMain3Fragment) : Observer<RespDTO<BusDataDTO<YwCashIndexData>>> {
    /**
     * Only busData is handed on. Which dialog or task follows is decided inside
     * handleCashIndexDataStatus.
     */
    override fun onChanged(t: RespDTO<BusDataDTO<YwCashIndexData>>) {
        f.handleCashIndexDataStatus(t.data.busData)
    }
}

/** The skin state: the pre-task dialogs, or the cash flow once they are done. */
class SkinObserver(val f: RechargeMain3Fragment) : Observer<RespDTO<BusDataDTO<YwCashSkinIndexData>>> {
    override fun onChanged(t: RespDTO<BusDataDTO<YwCashSkinIndexData>>) {
        f.handleSkinIndexData(t.data.busData)
    }
}

/** The cash red packet claimed: shows the amount and locks the packet for a minute. */
class RedPacketObserver(val f: RechargeMain3Fragment) : Observer<RespDTO<BusDataDTO<YwTodayCashRewardData>>> {
    override fun onChanged(t: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {
        // The loading dialog shown for the claim closes first. The award dialog's OK then
        // refreshes the home through ReallyAwardCallback.
        LoadingDialog.cancel()
        OperationReallyAwardDialog.show(f.requireContext(), t.data.busData.amount, ReallyAwardCallback(f))
        val fl = f.findViewCached(R.id.fl_xjhb) as FrameLayout
        val label = f.findViewCached(R.id.tv_xjhb) as TextView
        // 60,000 ms in 1,000 ms steps gives 60 ticks. The timer gets both the packet's frame and
        // its label, so it can show the remaining lock time.
        RechargeMain3Fragment.CashCountdownTimer(60_000, 1_000, fl, label).start()
    }
}

// ---- clicks ----

/** "全部提现": the withdraw page. */
object WithdrawClick : View.OnClickListener {
    /**
     * WithdrawClick keeps no state, so a single object serves every view it is attached to.
     */
    override fun onClick(v: View?) = RouterHelper.navigate("/moduleWithdraw/WithdrawActivity")
}

/** The cash red packet: an award ad, then the claim. */
class XjhbClick(val f: RechargeMain3Fragment) : View.OnClickListener {
    /**
     * RedPacketCallback below is the ad listener for this packet: when the ad closes or fails, it
     * asks for loadTodayCashRewardThird.
     */
    override fun onClick(v: View?) = f.loadRedPacketList()
}

/** Sign-in withdraw: the 7-day sign-in dialog, signing after a video. */
class QdtxClick(val f: RechargeMain3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = Recharge2SignDialog.show(f.requireContext(), true)
}

/** The new-user red packet, while it is unclaimed. */
class SqhbClick(val f: RechargeMain3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Until RechargeIndexObserver has stored the index, the tap does nothing.
        val index = f.rechargeIndexData ?: return
        // A claimed packet only shows a toast saying so; an unclaimed one opens the dialog with
        // the amount taken from the index.
        if (index.completeNewUserReward) {
            ToastUtil.showToast("新人红包已领取")
        } else {
            Recharge3NewerDialog.show(f.requireContext(), index.newUserRewardAmount)
        }
    }
}

/** The floating coin bubble: claim its coins (close, video or double), one claim at a time. */
class MdzClick(val f: RechargeMain3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The acquiring flag is static on RechargeMain2Fragment, so taps here are refused while
        // any claim marked by that flag is open. It is set before the dialog appears, so a quick
        // second tap is refused too.
        if (RechargeMain2Fragment.isAcquiring()) return
        RechargeMain2Fragment.setAcquiring(true)
        RechargeMain2Fragment.setAcquireReady(true)
        // The stored count and the amount shown both come from BUBBLE_COINS, so the dialog shows
        // 10 and 10 is recorded as the amount being claimed.
        RechargeMain2Fragment.setAcquireCount(BUBBLE_COINS)
        Recharge2AcquireCoinsDialog.show(f.requireContext(), BUBBLE_COINS.toString())
    }
}

/** "看视频领150元红包": the five-video withdraw steps. */
class AcquireHbClick(val f: RechargeMain3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = Recharge3FiveWithdrawDialog.show(f.requireContext())
}

/** A charging tool page. */
open class ToolClick(private val path: String) : View.OnClickListener {
    /**
     * Each subclass object fixes one route path, which is passed to RouterHelper unchanged.
     */
    override fun onClick(v: View?) = RouterHelper.navigate(path)
}

object CsjClick : ToolClick("/moduleCoreFindyr/Wifi1WlcsActivity")

object PsqClick : ToolClick("/moduleCoreFindyr/Wifi1WljsActivity")

object CccClick : ToolClick("/moduleCoreFindyr/Wifi1TtccActivity")

object XhzClick : ToolClick("/moduleCoreFindyr/Wifi1XhzqActivity")

/** "去提现": an ad, then the withdraw page. */
class WithdrawFlClick(val f: RechargeMain3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = f.loadWithdrawInfo()
}

/** Watch a video: each rewarded video adds one to today's count. */
class WatchVideoClick(val f: RechargeMain3Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The loading dialog covers the wait until the video appears. Every listener path that
        // shows, completes, closes or fails the ad cancels it.
        LoadingDialog.show(f.requireContext())
        RewardVideoHelper.showVideo(f.requireContext(), WatchVideoListener(f))
    }
}

class WatchVideoListener(val f: RechargeMain3Fragment) : RewardVideoHelper.Listener {
    /**
     * A new listener is created for each click, so the reward flag starts false for every video.
     */
    private var rewarded = false

    override fun onAdShow() = LoadingDialog.cancel()

    override fun onAdVideoBarClick() {}

    override fun onAdClose(ecpm: String) {
        LoadingDialog.cancel()
        // Closing before onReward(true) counts nothing and asks the user to watch to the end.
        // onReward(false) leads to the same result.
        if (!rewarded) {
            ToastUtil.showToast("请看完视频")
            return
        }
        val sp = SPUtils.getInstance()
        // The stored value is read through Number, so an Int or a Long stored under the key both
        // work. The first video turns the default 0 into 1; a stored 2 becomes 3, which is saved
        // and shown.
        val count = (sp.get("key_recharge3_watch_video_num", 0) as Number).toInt() + 1
        sp.put("key_recharge3_watch_video_num", count)
        (f.findViewCached(R.id.tv_num) as? TextView)?.text = count.toString()
    }

    override fun onAdSkip() {}

    override fun onReward(isReward: Boolean) {
        // onAdClose reads this flag, so only a reward reported before the close is counted.
        rewarded = isReward
    }

    override fun onError() {
        LoadingDialog.cancel()
        ToastUtil.showToast("视频加载失败，请稍后再试")
    }

    override fun onAdComplete() = LoadingDialog.cancel()
}

// ---- requests ----

/** Skin config 88 loaded. */
class SkinHomeObserver(val f: RechargeMain3Fragment) : Recharge3Observer<RespDTO<SkinConfigData>>() {
    override fun onNext(t: RespDTO<SkinConfigData>) {
        // Only the flag is set; the skin config itself is not kept.
        f.isSkinLoaded = true
    }
}

/** The charging index: kept for the new-user red packet; [isFirst] shows that packet at once while unclaimed. */
class RechargeIndexObserver(val f: RechargeMain3Fragment, private val isFirst: Boolean) :
    Recharge3Observer<RespDTO<BusDataDTO<Recharge2IndexData>>>() {
    override fun onNext(t: RespDTO<BusDataDTO<Recharge2IndexData>>) {
        val index = t.data.busData
        // The index is stored before any dialog opens, so SqhbClick can use it afterwards. Only a
        // load made with isFirst opens the packet on its own; other loads leave it to a tap.
        f.rechargeIndexData = index
        if (isFirst && !index.completeNewUserReward) {
            Recharge3NewerDialog.show(f.requireContext(), index.newUserRewardAmount)
        }
    }
}

/** A pre-task reported undone: reload the skin state. */
class CompletePreTaskObserver(val f: RechargeMain3Fragment) :
    Recharge3Observer<RespDTO<BusDataDTO<YwTodayCashRewardData>>>() {
    /**
     * The reward payload is not read. Reloading the skin index lets SkinObserver decide the next
     * step.
     */
    override fun onNext(t: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {
        LoadingDialog.cancel()
        f.viewModel.loadSkinIndex()
    }
}

/** The fast tasks loaded. */
class DyRecommendObserver(val f: RechargeMain3Fragment, val pageType: Int) : Recharge3Observer<DyTaskData>() {
    /**
     * Only the loading dialog closes; neither the task data nor pageType is used.
     */
    override fun onNext(t: DyTaskData) {
        LoadingDialog.cancel()
    }
}

/**
 * Success needs no action. A failure still gets the shared toast from Recharge3Observer.
 */
class GromoreAwardObserver(val f: RechargeMain3Fragment) : Recharge3Observer<RespDTO<Any>>() {
    override fun onNext(t: RespDTO<Any>) {}
}

/** ZB SDK login done: open the task of [pageType]. */
class UploadUserObserver(val f: RechargeMain3Fragment, private val pageType: Int) : ZbSdk.LoginCallback {
    /**
     * The token is not used. A successful login starts the ZB task for the page type given at
     * creation, and a failure shows the SDK's message.
     */
    override fun onSuccess(token: String) = f.viewModel.startZbTask(pageType)

    override fun onFail(msg: String) = ToastUtil.showToast(msg)
}

// ---- ads ----

/** An ad pre-task: once its ad has loaded the pre-task is done and its reward claimed. */
open class PreTaskAdCallback(val f: RechargeMain3Fragment, val waitGet: YwCashSkinIndexData.Wait_get, val pageType: Int) {
    /**
     * A loaded ad counts as the pre-task being done. getAward is called with the pending item's
     * id; the ad itself is not shown here.
     */
    fun loaded() {
        LoadingDialog.cancel()
        OperationOpenPermissionDialog.getAward(f.requireContext(), waitGet.id)
    }

    /**
     * A failed load shows a toast asking the user to try again later and claims nothing.
     */
    fun failed() {
        LoadingDialog.cancel()
        ToastUtil.showToast("广告加载失败，请稍后再试")
    }
}

/**
 * Maps the unified native ad listener onto the shared loaded and failed steps. The ad list is
 * ignored, so even an empty or null list counts as loaded.
 */
class GdtAdCallback(f: RechargeMain3Fragment, w: YwCashSkinIndexData.Wait_get, p: Int) :
    PreTaskAdCallback(f, w, p), NativeADUnifiedListener {
    override fun onADLoaded(ads: MutableList<NativeUnifiedADData>?) = loaded()

    override fun onNoAD(error: AdError?) = failed()
}

/**
 * Same mapping for the feed ad listener: onError leads to failed and onFeedAdLoad to loaded,
 * whatever the list holds.
 */
class TtAdCallback(f: RechargeMain3Fragment, w: YwCashSkinIndexData.Wait_get, p: Int) :
    PreTaskAdCallback(f, w, p), TTAdNative.FeedAdListener {
    override fun onError(code: Int, message: String?) = failed()

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) = loaded()
}

/**
 * Every outcome is ignored, so the dialog ad's result has no effect on the page.
 */
class NativeExpressListenerA : DialogNativeExpressManager.AdListener {
    override fun onCsjSuccess(ad: TTNativeExpressAd?) {}

    override fun onGdtSuccess() {}

    override fun fail() {}
}

class NativeExpressListenerB : DialogNativeExpressManager.LoadListener {
    override fun onLoad(msg: String?) {}
}

/** The cash red packet's ad: once closed, claim the packet. */
class RedPacketCallback(val f: RechargeMain3Fragment) : AwardUserLoader.Listener {
    /**
     * Showing the ad only closes the loading dialog; the claim waits until the ad closes.
     */
    override fun onAdShow() = LoadingDialog.cancel()

    override fun onCloseAd() = f.viewModel.loadTodayCashRewardThird()

    /**
     * A failed ad still claims the packet, so the claim does not depend on the ad playing.
     */
    override fun onFail() {
        LoadingDialog.cancel()
        f.viewModel.loadTodayCashRewardThird()
    }
}

/** The ad before withdrawing: then the withdraw page; the home reloads when back. */
class WithdrawInfoCallback(val f: RechargeMain3Fragment, private val shouldReload: Ref.BooleanRef) : AwardUserLoader.Listener {
    override fun onAdShow() = LoadingDialog.cancel()

    /**
     * Closing the ad and failing to load it both open the withdraw page, so the ad never blocks
     * withdrawing.
     */
    override fun onCloseAd() = open()

    override fun onFail() = open()

    private fun open() {
        LoadingDialog.cancel()
        // Setting element changes the caller's own BooleanRef, which is how the fragment knows to
        // reload after the withdraw page.
        shouldReload.element = true
        RouterHelper.navigate("/moduleWithdraw/WithdrawActivity")
    }
}

// ---- dialogs ----

/** The withdraw pre-task: claim its reward. */
class SkinWithdrawCallback(val f: RechargeMain3Fragment, val data: YwCashSkinIndexData) : OperationSkinHomeWithdrawDialog.OnClick {
    /**
     * The skin data is not read; the claim goes through loadTodayCashRewardSecond.
     */
    override fun click() = f.viewModel.loadTodayCashRewardSecond()
}

/** The skin's new-user bonus opened: its result. */
class NewerDialogCallback(val f: RechargeMain3Fragment, val data: YwCashSkinIndexData) : OperationNewerDialog.OnClick {
    override fun click() = f.showNewerResultDialog(data)
}

/** The cash new-user bonus opened: its result. */
class CashNewerCallback(val f: RechargeMain3Fragment, val data: YwCashIndexData) : OperationNewerDialog.OnClick {
    override fun click() = f.showCashResultDialog(data)
}

class NewerResultCallback(val f: RechargeMain3Fragment) : OperationNewerResultDialog.OnClick {
    /**
     * Reloading the cash index lets its status pick the next dialog.
     */
    override fun click() = f.viewModel.loadCashIndex()
}

class CashResultCallback(val f: RechargeMain3Fragment) : OperationNewerResultDialog.OnClick {
    override fun click() = f.viewModel.loadCashIndex()
}

/** Today's cash package: its task. */
class CashPackageCallback(val f: RechargeMain3Fragment, val data: YwCashIndexData) : OperationCashPackageNewDialog.OnClick {
    /**
     * The cash data is not read. The fragment uploads the user and then makes the request, passing
     * 1 where the double card passes 3.
     */
    override fun click() = f.uploadUserThenRequest(1)
}

class CompleteTaskCallback : OperationCompleteTaskDialog.OnClick {
    /**
     * Completing the task leads to the same withdraw route that WithdrawClick opens.
     */
    override fun click() = RouterHelper.navigate("/moduleWithdraw/WithdrawActivity")
}

/** Tomorrow's cash: booked for tomorrow. */
class TomorrowCashCallback(val f: RechargeMain3Fragment, val data: YwCashIndexData) : OperationTomorrowCashDialog.OnClick {
    override fun click() = f.viewModel.createTomorrowCash()
}

/** The double card reward: its task. */
class DoubleCardCallback(val f: RechargeMain3Fragment, val data: YwCashIndexData) : OperationDoubleCardAwardDialog.OnClick {
    override fun click() = f.uploadUserThenRequest(3)
}

class ReallyAwardCallback(val f: RechargeMain3Fragment) : OperationReallyAwardDialog.OnClick {
    override fun click() = f.viewModel.refreshHome()
}

class TaskAcquireCallback : OperationTaskAcquireAwardDialog.OnClick {
    /**
     * Nothing follows when this dialog is confirmed.
     */
    override fun click() {}
}

// ---- animation and SVGA ----

/** The battery SVGA loaded: shown at frame 0. */
class SvgaCallback(val f: RechargeMain3Fragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // If the view is missing or is not an SVGA view, the parsed animation is dropped.
        val svg = f.findViewCached(R.id.svg) as? SVGAImageView ?: return
        svg.setVideoItem(videoItem)
        // Steps to frame 0; isCharging, as stepToFrame's play flag, decides whether playback
        // continues from there.
        svg.stepToFrame(0, f.isCharging)
    }

    /**
     * A parse failure leaves the view as it was.
     */
    override fun onError() {}
}

/**
 * The end of this animation triggers nothing.
 */
class AnimatorEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {}
}

/**
 * None of the shake animation's stages trigger anything.
 */
class ShakeAnimationListener(val f: RechargeMain3Fragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
