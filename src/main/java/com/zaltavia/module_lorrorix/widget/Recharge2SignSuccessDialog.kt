/*
 * Shows a sign-in success dialog with a label built from ReplaceLetterUtils keys and a banner ad
 * of fixed 250dp width. It blocks back presses and outside touches. Its close icon and watch text
 * both cancel the dialog and then load an AwardUserLoader ad.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zaltavia.utils.ReplaceLetterUtils
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader

object Recharge2SignSuccessDialog {

    interface ClickListener {
        fun click()
    }

    @SuppressLint("SetTextI18n")
    fun show(
        context: Context,
    ) {
        // The dialog is created first so that both click lambdas can capture it and cancel it.
        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main2_sign_success, null)

        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val tv_watch = view.findViewById<TextView>(R.id.tv_watch)

        // banner广告容器
        val fl_ad = view.findViewById<FrameLayout>(R.id.fl)
        val fl_banner = view.findViewById<FrameLayout>(R.id.fl_banner)
        val svgImageView = view.findViewById<SVGAImageView>(R.id.svg)

        val tv_dk = view.findViewById<TextView>(R.id.tv_dk)
        // The label joins replaceText results for these keys with literal text, ending with a
        // tilde.
        tv_dk.text = "已" + ReplaceLetterUtils.replaceText("dk_d") + ReplaceLetterUtils.replaceText("dk_k") + "至" + ReplaceLetterUtils.replaceText("zf_z") + ReplaceLetterUtils.replaceText("zf_f") + "宝" + ReplaceLetterUtils.replaceText("zh_z") + ReplaceLetterUtils.replaceText("zh_h") + "~"

        // 加载广告，并处理 svg 边框
        showGromoreExpress(context, fl_banner, fl_ad, svgImageView)

        // Closing and watching behave the same: each cancels the dialog and then starts a new
        // AwardUserLoader ad.
        iv_close.setOnClickListener {
            dialog.cancel()
            playCpAd(context)
        }
        tv_watch.setOnClickListener {
            dialog.cancel()
            playCpAd(context)
        }
        // The dialog cannot be dismissed by back or outside touch, so it closes only through these
        // two handlers.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(view)
        if (dialog.window != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    /**
     * A new loader is created on every call, and its listener ignores all three callbacks.
     */
    private fun playCpAd(mContext: Context) {
        val loader = AwardUserLoader()
        loader.load(
            mContext,
            object : AwardUserLoader.Listener {
                override fun onAdShow() {

                }

                override fun onCloseAd() {

                }

                override fun onFail() {

                }
            }
        )
    }


    fun showGromoreExpress(context: Context, fl_banner: ViewGroup, fl: ViewGroup, svg: SVGAImageView) {
        // The width here is fixed at 250dp, for example 750px at density 3.
        // Recharge2NewerDoubleDialog instead derives its width from the screen.
        val widthExpress = DensityUtils.dp2px(250f)
        fl_banner.layoutParams = fl_banner.layoutParams.apply {
            width = widthExpress
        }
        BannerAdLoader.BannerLoader.load(context,
            fl_banner,
            widthExpress,
            object : BannerAdLoader.Listener {
                // A failed load hides the whole ad frame.
                override fun onError() {
                    fl.visibility = View.GONE
                }

                override fun onSuccess(it: ATNative?) {
                    fl.visibility = View.VISIBLE
                    val svgaParser = SVGAParser(context)
                    // The border asset is decoded only once the ad has loaded. A parse error
                    // leaves the frame visible without the animation.
                    svgaParser.decodeFromAssets("express_border.svga", object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            if (svg != null) {
                                svg.setVideoItem(videoItem)
                                svg.stepToFrame(0, true)
                            }
                        }

                        override fun onError() {
                        }
                    })
                }
            })
    }
}
