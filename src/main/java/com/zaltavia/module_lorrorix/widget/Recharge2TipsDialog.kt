/*
 * Shows a tips dialog that back press and outside taps cannot close, with labels built from fixed
 * text and ReplaceLetterUtils.replaceText pieces. While the dialog is set up, a banner ad is
 * requested into a slot in its layout. An SVGA border around that slot is revealed only when the
 * ad loads. Pressing tv_know cancels the dialog and then requests a rewarded ad whose callbacks do
 * nothing.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.anythink.nativead.api.ATNative
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ScreenUtils
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader

object Recharge2TipsDialog {

    @SuppressLint("SetTextI18n")
    fun show(context: Context) {
        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main2_tips, null)
        val tvKnow = view.findViewById<TextView>(R.id.tv_know)
        val tvTx = view.findViewById<TextView>(R.id.tv_tx)

        val flSvg = view.findViewById<FrameLayout>(R.id.fl)
        val flBanner = view.findViewById<FrameLayout>(R.id.fl_banner)
        val svg = view.findViewById<SVGAImageView>(R.id.svg)
        val tvJb1 = view.findViewById<TextView>(R.id.tv_jb1)
        val tvJb2 = view.findViewById<TextView>(R.id.tv_jb2)
        val tvJb3 = view.findViewById<TextView>(R.id.tv_jb3)
        // Each label concatenates replaceText results for the given keys with literal text, in the
        // order written.
        tvTx.text = ReplaceLetterUtils.replaceText("jl_j") + ReplaceLetterUtils.replaceText("jl_l") + "，轻松" + ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x") + "！"
        tvJb1.text = "充电赚" + ReplaceLetterUtils.replaceText("jb_j") + ReplaceLetterUtils.replaceText("jb_b")
        tvJb2.text = "开始赚" + ReplaceLetterUtils.replaceText("jb_j") + ReplaceLetterUtils.replaceText("jb_b") + "哟,"
        tvJb3.text = ReplaceLetterUtils.replaceText("jb_j") + ReplaceLetterUtils.replaceText("jb_b") + "可兑" + ReplaceLetterUtils.replaceText("xj_x") + ReplaceLetterUtils.replaceText("xj_j")

        // The ad request starts before show, and its callbacks update views of this layout
        // whenever the ad answers.
        showGromoreExpress(context, flBanner, flSvg, svg)
        tvKnow.setOnClickListener {
            dialog.cancel()
            playCpAd(context)
        }
        // With both flags off, the dialog stays open on back press and outside taps, so tv_know is
        // what closes it.
        dialog.setCanceledOnTouchOutside(false)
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
        // If dp2px(70F) returns 210 on a 1080-pixel screen, the slot is 870 pixels wide. The same
        // width goes to the layout params and to the loader.
        val w = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70F)
        val lp = fl_banner.layoutParams
        lp.width = w
        fl_banner.layoutParams = lp
        // On failure fl is hidden, so no empty border frame shows. On success fl is shown and the
        // border animation is decoded.
        BannerAdLoader.BannerLoader.load(context, fl_banner, w, object : BannerAdLoader.Listener {
            override fun onSuccess(p0: ATNative?) {
                fl.visibility = View.VISIBLE
                val parser = SVGAParser(context);
                // A decode error leaves fl visible without an animation.
                parser.decodeFromAssets("express_border.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svg.setVideoItem(videoItem)
                        // Jumps to frame 0 and starts playing.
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
     * Show, close and failure are all ignored, so the caller never learns the ad's outcome.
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

    interface ClickListener {
        fun click()
        fun cancel()
    }
}
