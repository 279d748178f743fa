/*
 * Shows a non-dismissable newcomer dialog with a banner ad and leads the user to the double-reward
 * dialog. show() inflates the layout and starts the banner load. Both buttons cancel the dialog
 * and trigger a separate ad load, and the open button also opens Recharge2NewerDoubleDialog with
 * the given amount. No state is kept between calls.
 */
package com.zaltavia.module_lorrorix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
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

object Recharge2NewerDialog {

    interface ClickListener { //点击回调
        fun click()
        fun cancel()
    }

    /**
     * The amount is not shown here; it is only passed on to the next dialog when the open button
     * is tapped.
     */
    fun show(context: Context, amount: String) {
        val builder = AlertDialog.Builder(context, R.style.AccountDialogStyle)
        val dialog = builder.create()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_recharge_main2_newer, null)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val iv_open = view.findViewById<ImageView>(R.id.iv_open)
        val fl = view.findViewById<FrameLayout>(R.id.fl)
        val fl_banner = view.findViewById<FrameLayout>(R.id.fl_banner)
        val svg = view.findViewById<SVGAImageView>(R.id.svg)
        showGromoreExpress(context, fl_banner, fl, svg)
        iv_close.setOnClickListener {
            dialog.cancel()
            playCpAd(context)
        }
        // Recharge2NewerDoubleDialog opens at once with true and the amount. It does not wait for
        // the ad started by playCpAd.
        iv_open.setOnClickListener {
            dialog.cancel()
            playCpAd(context)
            Recharge2NewerDoubleDialog.show(context, true, amount)
        }
        // With back and outside touches disabled, only the two buttons can end the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(view)
        val window = dialog.window
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()

    }

    /**
     * The banner width is the screen width minus 70dp in pixels. On load success fl is shown and
     * the border animation plays from frame 0, and on load failure fl is hidden.
     */
    fun showGromoreExpress(context: Context, fl_banner: ViewGroup, fl: ViewGroup, svg: SVGAImageView) {
        val full_screen_width: Int = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70F)
        val layoutParams = fl_banner.layoutParams
        layoutParams.width = full_screen_width
        fl_banner.setLayoutParams(layoutParams)
        BannerAdLoader.BannerLoader.load(context, fl_banner, full_screen_width, object : BannerAdLoader.Listener {
            override fun onSuccess(ad: ATNative?) {
                fl?.setVisibility(View.VISIBLE)
                val parser = SVGAParser(context)
                parser.decodeFromAssets("express_border.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        if (svg != null) {
                            svg!!.setVideoItem(videoItem)
                            svg!!.stepToFrame(0, true)
                        }
                    }

                    override fun onError() {}
                })
            }

            override fun onError() {

                fl?.setVisibility(View.GONE)
            }
        })

    }

    /**
     * The ad result is ignored because every callback is empty.
     */
    private fun playCpAd(context: Context) {
        AwardUserLoader().load(context,object :AwardUserLoader.Listener{
            override fun onAdShow() {

            }

            override fun onCloseAd() {

            }

            override fun onFail() {

            }
        })
    }
}
