/*
 * Shows a dialog with the given amount whose close button stays hidden behind a countdown driven
 * by an RxJava one-second interval. A bordered banner ad is loaded as in Recharge2TipsDialog. The
 * timer's Disposable lives in a local shared by the tick handler and the cancel listener, so
 * cancelling the dialog stops the countdown. Closing cancels the dialog, requests a rewarded ad,
 * then calls listener.close().
 */
package com.zaltavia.module_lorrorix.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.anythink.nativead.api.ATNative
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object Recharge3AcquireHbDialog {


    fun show(context: Context, amount: String, listener: ClickListener) {
        // Captured by both the interval callback and the cancel listener, and assigned once
        // subscribe returns.
        var disposable: Disposable? = null
        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main3_acquire_hb, null)
        val tvAmount = view.findViewById<TextView>(R.id.tv_amount)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)


        val flSvg = view.findViewById<FrameLayout>(R.id.fl)
        val flBanner = view.findViewById<FrameLayout>(R.id.fl_banner)
        val svg = view.findViewById<SVGAImageView>(R.id.svg)
        val flCountDown = view.findViewById<FrameLayout>(R.id.fl_count_down)
        val tvCountDown = view.findViewById<TextView>(R.id.tv_count_down)

        tvAmount.text = amount
        showGromoreExpress(context, flBanner, flSvg, svg)
        ivClose.visibility = View.GONE
        flCountDown.visibility = View.VISIBLE
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        var count = 0
        // The first tick arrives one second after subscribing, so the digits 3, 2 and 1 appear at
        // 1, 2 and 3 seconds, and the close button appears at about 4 seconds.
        disposable = Observable.interval(
            1,
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                ++count

                if (count == 1) {
                    tvCountDown.text = "3"
                } else if (count == 2) {
                    tvCountDown.text = "2"
                } else if (count == 3) {
                    tvCountDown.text = "1"
                } else {
                    // On the fourth tick, disposing ends the interval, and the following lines
                    // still run in this same callback to swap the countdown for the close button.
                    disposable?.dispose()
                    ivClose.visibility = View.VISIBLE
                    flCountDown.visibility = View.GONE
                }
            }.doOnComplete {
                Log.e("XXXXXX", "complete")
            }.doOnError {
                Log.e("XXXXXX", "throw:$it")
            }.subscribe()


        // Dialog.cancel() calls this listener, so closing through ivClose, or any other cancel,
        // disposes a timer that is still running.
        dialog.setOnCancelListener {
            disposable?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
        }
        // The order is to dismiss the dialog, start the rewarded ad request, then notify the
        // caller. The caller is not told whether the ad showed.
        ivClose.setOnClickListener {
            dialog.cancel()
            playCpAd(context)
            listener.close()
        }
        dialog.setCanceledOnTouchOutside(false)
        // Back press and outside taps cannot close the dialog, so the close button shown after the
        // countdown is the way out.
        dialog.setCancelable(false)
        dialog.setView(view)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * Gromore 信息流广告
     */
    fun showGromoreExpress(context: Context, fl_banner: ViewGroup, fl: ViewGroup, svg: SVGAImageView) {
        // Slot width is screen width minus 70 dp, applied to fl_banner and passed to the loader.
        val w = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70F)
        val lp = fl_banner.layoutParams
        lp.width = w
        fl_banner.layoutParams = lp
        // Success shows fl and decodes the border from assets, and failure hides fl so no empty
        // frame remains.
        BannerAdLoader.BannerLoader.load(context, fl_banner, w, object : BannerAdLoader.Listener {
            override fun onSuccess(p0: ATNative?) {
                fl.visibility = View.VISIBLE
                val parser = SVGAParser(context);
                parser.decodeFromAssets("express_border.svga", object : com.opensource.svgaplayer.SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svg.setVideoItem(videoItem)
                        svg.stepToFrame(
                            0, true
                        )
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


    /**
     * All three callbacks are empty, so the ad's outcome is ignored.
     */
    private fun playCpAd(context: Context) {
        AwardUserLoader()
            .load(context, object : AwardUserLoader.Listener {
                override fun onAdShow() {
                }

                override fun onCloseAd() {

                }

                override fun onFail() {

                }
            })
    }

    /**
     * Implemented by callers of show. close runs after the dialog is cancelled and the rewarded ad
     * is requested.
     */
    interface ClickListener {
        fun close()
    }
}
