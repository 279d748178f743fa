/*
 * Connects TurntableFragment to its count-down handler, presenter, ad loaders and prize dialog. Ad
 * outcomes meet in afterVideo: with the fragment's errorClicked flag set, the wheel spins and a
 * stop runnable follows 1.5 seconds later; otherwise the current award is submitted with a
 * multiplier. Most callbacks check the fragment's view first, because they can arrive after it is
 * gone.
 */
package turntable.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import android.widget.TextSwitcher
import androidx.core.os.HandlerCompat
import app.common.ad.AdStateManager
import app.lorrorix.common.ad.AdLoader
import app.module.turntable.presenter.AwardContract
import app.module.turntable.util.TimeFormatter
import app.modules.common.util.manager.ActivityManager
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zaltavia.game_turntable.R
import com.zaltavia.game_turntable.data.GameValueResult
import com.zaltavia.game_turntable.fragment.TurntableFragment
import com.zaltavia.game_turntable.view.TurntableRelativeLayout
import com.zaltavia.view.dialog.DoubleAccountNewDialog
import com.zaltavia.view.dialog.LoadingDialog
import io.reactivex.functions.Consumer
import kotlin.random.Random

/** The spin a player gets after the video of an error click; its end claims the plain prize. */
private fun TurntableFragment.spinAfterVideo() {
    if (view == null) return
    startSpin()
    // The 0 is only the token tagging the post; a fresh main-looper Handler is made on each call.
    HandlerCompat.postDelayed(Handler(Looper.getMainLooper()), TurntableStopRunnable(this), 0, 1500)
}

/** After a video: an error click spins, the multiplier dialog's video claims the prize times [type]. */
private fun TurntableFragment.afterVideo(type: Int) {
    LoadingDialog.cancel()
    AdStateManager.reset()
    // Type 1 means the plain prize; the award lookup assumes the fragment has a current award.
    if (errorClicked) spinAfterVideo() else presenter?.submitAward(TurntableFragment.getAward(this)!!.id, type)
}

/** Ticks the count-down once a second; at zero the fragment ends it. */
class TurntableHandler(private val fragment: TurntableFragment, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what != fragment.countDownMsg) return
        fragment.countDownMillis -= 1000
        // Starting at 3000, ticks show 2000 and 1000, and the third reaches 0 and calls
        // stopCountDown; each tick re-posts itself only while time remains.
        if (fragment.countDownMillis > 0) {
            (fragment.findCachedView(R.id.turntable_Layout) as TurntableRelativeLayout?)
                ?.setCountDown(TimeFormatter.formatCountDown(fragment.countDownMillis))
            sendEmptyMessageDelayed(fragment.countDownMsg, 1000)
        } else if (fragment.view != null) {
            fragment.stopCountDown()
        }
    }
}

/** The presenter's view: the loaded page goes to the fragment's wheel. */
class TurntableStatusListener(private val fragment: TurntableFragment) : AwardContract.View {
    override fun onGameValue(result: GameValueResult) {
        if (fragment.view == null) return
        LoadingDialog.cancel()
        // The result is stored before binding, so bindGameValue and the other callbacks here read
        // the same page through gameValue.
        fragment.gameValue = result
        fragment.bindGameValue()
    }
}

/**
 * The full-screen video of an error-rate click: a load error and the close both fall back to
 * afterVideo with multiplier 1.
 */
class FullScreenAdCallback(private val fragment: TurntableFragment) : TTAdNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String?) = fragment.afterVideo(1)

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {}

    override fun onFullScreenVideoCached() {}

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
        // Shown on ActivityManager's current activity as soon as the video is cached; cancelling
        // the loading dialog waits for onAdShow.
        ad.showFullScreenVideoAd(ActivityManager.getInstance().currentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() = LoadingDialog.cancel()

            override fun onAdVideoBarClick() {}

            override fun onAdClose() = fragment.afterVideo(1)

            override fun onVideoComplete() {}

            override fun onSkippedVideo() {}
        })
    }
}

class RewardAdListener : AdLoader.AdLoadCallback {
    override fun onLoad(msg: String?) = LoadingDialog.cancel()
}

/** The reward video of an error click or of the multiplier dialog. */
class RewardAdCallback(private val fragment: TurntableFragment) : AdLoader.Callback {
    /**
     * The wheel's multiplier from the loaded page, or 1 when no page or value is there; with a
     * multiple of 3, a rewarded video ends in afterVideo(3).
     */
    private fun multiple() = fragment.gameValue?.busData?.multiple ?: 1

    override fun cancelDialog() {
        fragment.dialog?.cancel()
    }

    override fun onCsjSuccess() = fragment.afterVideo(multiple())

    override fun onGdtSuccess() = fragment.afterVideo(multiple())

    /** No video: an error click still spins; the multiplier dialog stays open. */
    override fun fail() {
        LoadingDialog.cancel()
        if (fragment.errorClicked) fragment.spinAfterVideo()
    }

    /** Closed before the reward: the player gets the plain prize. */
    override fun onAdDismissed() = fragment.afterVideo(1)
}

class DoubleAccountCallback(
    private val fragment: TurntableFragment,
    private val context: Context,
    private val multiple: Int
) : DoubleAccountNewDialog.DoubleAccountNewDialogListener {
    private fun awardId() = TurntableFragment.getAward(fragment)!!.id

    override fun clickAcquire() {
        fragment.presenter?.submitAward(awardId(), 1)
    }

    override fun clickDouble() {
        LoadingDialog.show(context)
        fragment.showRewardVideo(awardId(), multiple)
    }

    override fun clickErrorRate() {
        // A 50 percent split: draws 1 to 5 of 1..10 go to the reward video, and 6 to 10 go to the
        // full-screen video.
        if ((1..10).random() <= 5) {
            LoadingDialog.show(context)
            fragment.showRewardVideo(awardId(), multiple)
        } else {
            fragment.loadFullScreenVideo(awardId(), multiple)
        }
    }

    override fun showNativeExpress(fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout) {
        fragment.loadExpressBanners(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
    }
}

/** The winners ticker: each tick shows a masked player and one of the wheel's prizes in turn. */
class AwardScrollConsumer(private val fragment: TurntableFragment) : Consumer<Long> {
    override fun accept(tick: Long) {
        // Skips the tick until the page has loaded and the switcher is found; an empty prize list
        // also skips, which keeps the modulo below from dividing by zero.
        val prizes = fragment.gameValue?.busData?.rate ?: return
        val switcher = fragment.findCachedView(R.id.award_users) as TextSwitcher? ?: return
        if (prizes.isEmpty()) return
        // awardIndex rises on every shown tick and wraps by modulo: with 4 prizes, index 6 shows
        // prize 2.
        val prize = prizes[fragment.awardIndex++ % prizes.size]
        // Built as "1", a number from 30 to 89, four asterisks and a zero-padded four-digit
        // number, for example "145****0072".
        val user = "1" + Random.nextInt(30, 90) + "****" + String.format("%04d", Random.nextInt(10000))
        switcher.setText(fragment.getString(R.string.turntable_award_user, user, prize.amount))
    }
}
