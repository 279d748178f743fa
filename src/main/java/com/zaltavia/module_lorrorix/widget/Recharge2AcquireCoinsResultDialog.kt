/*
 * Shows a dismissible dialog with the coin amount from a server response, and reuses the
 * banner-and-border logic of the first dialog. When it is opened with type 2, it immediately loads
 * an AwardUserLoader ad. Tapping the close button loads another one. Dismissing by back key or
 * outside tap closes the dialog without loading an ad.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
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
import com.zaltavia.frame.api.bean.Recharge2GetAutoIncrementData
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ScreenUtils
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader

object Recharge2AcquireCoinsResultDialog {

    interface ClickListener {
        fun cancel()
        fun click()
    }

    /**
     * Creates a new AwardUserLoader on each call. Every listener callback is empty, so the outcome
     * of the ad is never observed.
     */
    private fun playCpAd(context: Context) {
        val clickListener = object : AwardUserLoader.Listener {

            override fun onCloseAd() {
            }

            override fun onAdShow() {

            }

            override fun onFail() {
            }


        }

        AwardUserLoader().load(context, clickListener)
    }

    @SuppressLint("SetTextI18n")
    fun show(context: Context, type: Int, data: Recharge2GetAutoIncrementData) {

        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main2_acquire_coins_result, null)
        val ivClose = rootView.findViewById<ImageView>(R.id.iv_close)
        val tvAmount = rootView.findViewById<TextView>(R.id.tv_amount)
        val tvJb = rootView.findViewById<TextView>(R.id.tv_jb)
        val fl = rootView.findViewById<FrameLayout>(R.id.fl)
        val flBanner = rootView.findViewById<FrameLayout>(R.id.fl_banner)
        val svg = rootView.findViewById<SVGAImageView>(R.id.svg)

        tvJb.text = ReplaceLetterUtils.replaceText("jb_j") + ReplaceLetterUtils.replaceText("jb_b")
        // Shows data.coin from the response, not the amount passed to the first dialog.
        tvAmount.text = data.coin

        showGromoreExpress(context, flBanner, fl, svg)
        // Only type 2 (the double-acquire path) loads the ad on open. Type 3, which already came
        // through a reward video, does not.
        if (type == 2) {
            playCpAd(context)
        }


        ivClose.setOnClickListener {
            dialog.cancel()
            // For type 2, closing here loads a second ad after the one started on open.
            playCpAd(context)
        }

        // Unlike the first dialog, this one can be dismissed by back key or outside tap, and that
        // route skips playCpAd.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setView(rootView)
        dialog.window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        dialog.show()

    }

    /**
     * Has the same steps and width rule (screen width minus 70dp) as the banner method in
     * Recharge2AcquireCoinsDialog.
     */
    fun showGromoreExpress(
        context: Context,
        fl_banner: ViewGroup,
        fl: ViewGroup,
        svg: SVGAImageView
    ) {

        val advanceWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70f)
        val layoutParams = fl_banner.layoutParams

        layoutParams.width = advanceWidth

        fl_banner.layoutParams = layoutParams


        val loader = BannerAdLoader.BannerLoader
        loader.load(
            context,
            fl_banner,
            advanceWidth,
            object : BannerAdLoader.Listener {
                override fun onSuccess(atNative: ATNative?) {

                    fl.visibility = View.VISIBLE
                    val mSVGAParser = SVGAParser(context)
                    mSVGAParser.decodeFromAssets("express_border.svga", object : SVGAParser.ParseCompletion {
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

                override fun onError() {
                    // If the banner fails, the whole framed area is hidden rather than left empty.
                    fl.visibility = View.GONE
                }
            })
    }
}
