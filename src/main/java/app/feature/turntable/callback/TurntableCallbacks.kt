/*
 * Small adapters, each holding the bigger turntable fragment, that turn view, SDK and RxJava
 * events into calls on its state. A prize reaches the claim through the gift animation
 * (SvgaParseCallback, then SvgaCallback) or through the prize dialog (AmountAwardCallback). Both
 * paths call fragment.loadAwardData, and AwardDataCallback submits currentAward once the ad ends.
 * Most handlers check fragment.view first because the synthetic view properties need a live view.
 */
package app.feature.turntable.callback

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ViewSwitcher
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.feature.turntable.award.AmountAwardHelper
import com.anythink.nativead.api.ATNative
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.game_turntable.R
import com.zaltavia.game_turntable.data.GameValueBiggerResult
import com.zaltavia.game_turntable.fragment.TurntableBiggerFragment
import com.zaltavia.utils.ActivityUtil
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.dialog.LoadingDialog
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.turntable_fragment_bigger.award_users
import kotlinx.android.synthetic.main.turntable_fragment_bigger.fl_banner
import kotlinx.android.synthetic.main.turntable_fragment_bigger.fl_svg
import kotlinx.android.synthetic.main.turntable_fragment_bigger.svg
import kotlinx.android.synthetic.main.turntable_fragment_bigger.turntable_Layout
import kotlin.random.Random

/** The presenter's answers: a loaded page goes to the wheel. */
class TurntableEventHandler(private val fragment: TurntableBiggerFragment) {
    /**
     * A result that arrives after the view is gone is dropped. Otherwise it becomes the fragment's
     * gameValueResult before applyGameResult renders it.
     */
    fun onGameValue(result: GameValueBiggerResult) {
        if (fragment.view == null) return
        LoadingDialog.cancel()
        fragment.gameValueResult = result
        fragment.applyGameResult()
    }
}

/** Stops the spinning wheel on the prize drawn for it, also for a spin that auto mode started. */
class StopTurntableRunnable(private val fragment: TurntableBiggerFragment) : Runnable {
    override fun run() {
        // A stop posted before the view was destroyed is ignored, so turntable_Layout is never
        // touched without a view.
        if (fragment.view != null) fragment.turntable_Layout.onStopTurntable(true, fragment.currentAward)
    }
}

class AutoCheckChangeListener(private val fragment: TurntableBiggerFragment) : CompoundButton.OnCheckedChangeListener {
    /**
     * The new mode takes effect at once and is stored in SPUtils under key_turntable_auto.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        fragment.setAutoMode(checked)
        SPUtils.getInstance().put("key_turntable_auto", checked)
    }
}

class BackClickListener(private val fragment: TurntableBiggerFragment) : View.OnClickListener {
    /**
     * Finishes the host activity only when ActivityUtil reports it available.
     */
    override fun onClick(v: View?) {
        if (ActivityUtil.isAvailable(fragment.activity)) fragment.activity?.finish()
    }
}

class BannerAdCallback(private val fragment: TurntableBiggerFragment) : BannerAdLoader.Listener {
    override fun onSuccess(atNative: ATNative?) {}

    /**
     * Only a failure changes the layout, by hiding fl_banner. A success leaves the frame as it is.
     */
    override fun onError() {
        if (fragment.view != null) fragment.fl_banner.visibility = View.GONE
    }
}

/** The prize dialog's claim plays the award ad first. */
class AmountAwardCallback(private val fragment: TurntableBiggerFragment) : AmountAwardHelper.Callback {
    override fun onAcquire() = fragment.loadAwardData()
}

/** After the award ad (shown or not) the prize is claimed, which reloads the page. */
class AwardDataCallback(private val fragment: TurntableBiggerFragment) : AwardUserLoader.Listener {
    /**
     * The ad showing only closes the loading dialog. The claim waits for the close or the failure.
     */
    override fun onAdShow() = LoadingDialog.cancel()

    override fun onCloseAd() = claim()

    override fun onFail() = claim()

    /**
     * Close and failure both end here, so the prize is submitted whether or not the ad played.
     * Without a currentAward nothing is sent.
     */
    private fun claim() {
        LoadingDialog.cancel()
        val award = fragment.currentAward ?: return
        fragment.presenter?.submitAward(award.id, 1)
    }
}

/**
 * A parsed animation plays in svg. A parse failure runs SvgaCallback's finish directly, so the
 * claim still follows.
 */
class SvgaParseCallback(private val fragment: TurntableBiggerFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (fragment.view == null) return
        fragment.svg.setVideoItem(videoItem)
        fragment.svg.startAnimation()
    }

    override fun onError() {
        if (fragment.view != null) SvgaCallback(fragment).onFinished()
    }
}

/** The gift animation has played: hide it and go on to the award ad and the claim. */
class SvgaCallback(private val fragment: TurntableBiggerFragment) : SVGACallback {
    /**
     * Needs the fragment's view to exist, since fl_svg is reached here without a view check.
     */
    override fun onFinished() {
        fragment.fl_svg.visibility = View.GONE
        fragment.loadAwardData()
    }
}

class TextViewFactory(private val fragment: TurntableBiggerFragment) : ViewSwitcher.ViewFactory {
    override fun makeView(): View = TextView(fragment.context)
}

/** The winners ticker: each tick shows a masked player and one of the wheel's prizes in turn. */
class AwardUserSubscriber(private val fragment: TurntableBiggerFragment) : Consumer<Long> {
    /**
     * The tick value is ignored. With no prizes loaded or no view, nothing changes.
     */
    override fun accept(tick: Long) {
        val prizes = fragment.gameValueResult?.busData?.rate ?: return
        if (fragment.view == null || prizes.isEmpty()) return
        // awardIndex grows by one per tick and the modulo cycles it: with 3 prizes, the indices
        // run 0, 1, 2, 0, 1.
        val prize = prizes[fragment.awardIndex++ % prizes.size]
        // The player is random: "1", a number from 30 to 89, four asterisks and a zero-padded 0000
        // to 9999, as in 157****0042.
        val user = "1" + Random.nextInt(30, 90) + "****" + String.format("%04d", Random.nextInt(10000))
        fragment.award_users.setText(fragment.getString(R.string.turntable_award_user, user, prize.amount))
    }
}
