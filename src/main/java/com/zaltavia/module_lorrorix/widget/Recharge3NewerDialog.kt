/*
 * Shows a reward dialog that pairs a banner ad strip with an automatic reward-video countdown.
 * show inflates the dialog, starts the banner load through showGromoreExpress, and starts a
 * one-second interval that updates the countdown text and then plays the reward video. The
 * object-level isPlay flag is shared by the countdown, the acquire button and playVideo, so
 * neither trigger starts a second video while one is pending. A granted reward replaces this
 * dialog with Recharge2NewerDoubleDialog, while the close button cancels it and loads an
 * AwardUserLoader ad.
 */
package com.zaltavia.module_lorrorix.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.anythink.nativead.api.ATNative
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.dialog.LoadingDialog
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import lib.core.ad.video.RewardVideoHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object Recharge3NewerDialog {

    /**
     * Because this lives on the object, it is shared by every dialog shown. It is set in playVideo
     * and cleared only in onAdClose or onError, so if neither callback arrives, both the countdown
     * and the acquire button stop starting videos.
     */
    var isPlay : Boolean = false

    interface ClickListener {
        fun cancel()
        fun click()
    }

    /**
     * amount is not shown here; it is only passed on to Recharge2NewerDoubleDialog once a reward
     * is earned.
     */
    fun show(context: Context, amount: String) {
        val alertDialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main3_newer, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val llAcquire = view.findViewById<LinearLayout>(R.id.ll_acquire)

        val tvCountDown = view.findViewById<TextView>(R.id.tv_count_down)
        val fl = view.findViewById<FrameLayout>(R.id.fl)
        val fl_banner = view.findViewById<FrameLayout>(R.id.fl_banner)
        val svg = view.findViewById<SVGAImageView>(R.id.svg)

        showGromoreExpress(context, fl_banner, fl, svg)

        var disposable: Disposable? = null
        if (disposable != null && !disposable.isDisposed)
            disposable!!.dispose()

        // Counts down 3 seconds, then plays the reward video automatically
        var count = 0
        // The first tick comes after one second, so count is 1, 2 and 3 at 1s, 2s and 3s, which
        // set the three countdown texts. On the fourth tick at 4s, the else branch disposes the
        // interval and plays the video, so the countdown triggers playback at most once.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { l ->
                count++

                if (count == 1) {
                    tvCountDown.text = "3s自动领取"
                } else if (count == 2) {
                    tvCountDown.text = "2s自动领取"
                } else if (count == 3) {
                    tvCountDown.text = "1s自动领取"
                } else {
                    // The lambda reads the captured var, which has been assigned by the time any
                    // tick arrives.
                    disposable?.dispose()
                    tvCountDown.visibility = View.GONE
                    if (!isPlay)
                        playVideo(context, alertDialog, amount)
                }

            })
            .doOnComplete(Action {
                Log.e("XXXXXX", "complete")
            })
            .doOnError(
                Consumer { e ->
                    Log.e("XXXXXX", "throw:$e")
                })
            .subscribe()


        // cancel() fires the cancel listener below, which stops the countdown before the extra ad
        // loads.
        ivClose.setOnClickListener {
            alertDialog.cancel()
            playCpAd(context)
        }

        llAcquire.setOnClickListener {
            if (!isPlay)
                playVideo(context, alertDialog, amount)
        }

        // This stops a pending countdown from playing a video after the dialog is gone. It also
        // runs when playVideo cancels the dialog after a reward.
        alertDialog.setOnCancelListener {
            if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
        }
        alertDialog.setCanceledOnTouchOutside(false)
        // Back and outside touches do nothing, so the dialog closes only through the close button
        // or the reward path.
        alertDialog.setCancelable(false)
        alertDialog.setView(view)
        val window = alertDialog.window
        window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        alertDialog.show()
    }

    private fun playCpAd(context: Context) {
        AwardUserLoader().load(context, object : AwardUserLoader.Listener {
            override fun onFail() {
            }

            override fun onAdShow() {
            }

            override fun onCloseAd() {
            }
        })
    }

    private fun playVideo(context: Context, alertDialog: AlertDialog, amount: String) {
        isPlay = true
        // This is local to each call. onReward sets it, and onAdClose reads it to decide the
        // outcome.
        var isAward = false
        LoadingDialog.show(context)
        RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
            override fun onAdShow() {
                LoadingDialog.cancel()
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose(ecpm: String) {
                isPlay = false
                LoadingDialog.cancel()
                // Without a reward, the dialog stays open, so the user can tap acquire again.
                if (isAward) {
                    alertDialog.cancel()
                    Recharge2NewerDoubleDialog.show(context, true, amount)
                } else {
                    ToastUtil.showToast("请看完视频")
                }
            }

            override fun onAdSkip() {
            }

            override fun onReward(isReward: Boolean) {
                isAward = isReward
            }

            override fun onError() {
                // Clearing the flag lets the acquire button retry after a load failure.
                isPlay = false
                LoadingDialog.cancel()
                ToastUtil.showToast("视频加载失败，请稍后再试")
            }

            override fun onAdComplete() {
                LoadingDialog.cancel()
            }
        })
    }

    fun showGromoreExpress(
        context: Context,
        fl_banner: ViewGroup,
        fl: ViewGroup,
        svg: SVGAImageView
    ) {
        // If dp2px(70f) returns 210, a 1080-pixel-wide screen gives 870 pixels, which is used for
        // both the container and the ad request.
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70f)
        val layoutParams: ViewGroup.LayoutParams = fl_banner.layoutParams
        layoutParams.width = width
        fl_banner.layoutParams = layoutParams

        BannerAdLoader.BannerLoader.load(context, fl_banner, width, object :
            BannerAdLoader.Listener {

            override fun onSuccess(ad: ATNative?) {
                // The outer frame appears only on success, and the animated border is decoded from
                // assets to surround the ad. On error, onError below hides the frame.
                fl.visibility = View.VISIBLE
                val svga = SVGAParser(context)
                svga.decodeFromAssets("express_border.svga", object :
                    SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svg?.let {
                            it.setVideoItem(videoItem)
                            // The animation starts playing from frame 0.
                            it.stepToFrame(0, true)
                        }

                    }

                    override fun onError() {
                    }
                })
            }

            override fun onError() {
                fl.visibility = View.GONE
            }
        })
    }
}
