/*
 * Shows a newcomer-reward dialog for a given amount in one of two modes chosen by isDouble. In
 * double mode, tapping the double row plays a reward video. When that video closes after a reward
 * was granted, the code posts a signed request, cancels this dialog and calls show again in
 * non-double mode with the returned amount. In non-double mode, the same row cancels the dialog
 * and opens the withdraw route, and the close icon also loads an AwardUserLoader ad. Both modes
 * call showGromoreExpress, which fills the banner container and, on success, reveals the ad frame
 * and plays an SVGA border.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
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
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.Recharge2AcquireNewerAwardData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.extensions.postDelayed
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.LoadingDialog
import app.common.router.RouterHelper
import app.base.BaseObserver
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import lib.core.ad.video.RewardVideoHelper
import okhttp3.MediaType
import okhttp3.RequestBody

object Recharge2NewerDoubleDialog {

    interface ClickListener {
        fun click()
        fun cancel()
    }

    @SuppressLint("SetTextI18n")
    fun show(
        context: Context,
        isDouble: Boolean,
        amount: String
    ) {
        // The dialog is created before any listener is set, so each click lambda below can capture
        // it and cancel it.
        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main2_newer_double, null)

        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val fl_double_icon = view.findViewById<FrameLayout>(R.id.fl_double_icon)
        val amount_tv = view.findViewById<TextView>(R.id.tv_amount)
        val tv_wait_withdraw = view.findViewById<TextView>(R.id.tv_wait_withdraw)
        val tv_hb = view.findViewById<TextView>(R.id.tv_hb)
        val tv_rz1 = view.findViewById<TextView>(R.id.tv_rz1)
        val tv_rz2 = view.findViewById<TextView>(R.id.tv_rz2)

        val ll_double = view.findViewById<LinearLayout>(R.id.ll_double)
        val iv_video = view.findViewById<ImageView>(R.id.iv_video)
        val tv_video = view.findViewById<TextView>(R.id.tv_video)

        // banner广告容器
        val fl_ad = view.findViewById<FrameLayout>(R.id.fl)
        val fl_banner = view.findViewById<FrameLayout>(R.id.fl_banner)
        val svgImageView = view.findViewById<SVGAImageView>(R.id.svg)

        // Each label joins the results of ReplaceLetterUtils.replaceText for these keys with
        // literal text, so the shown wording depends on what that utility returns.
        tv_wait_withdraw.text = "待" + ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
        tv_hb.text = "新人" + ReplaceLetterUtils.replaceText("hb_h") + ReplaceLetterUtils.replaceText("hb_b") + "自动" + ReplaceLetterUtils.replaceText("dz_d") + ReplaceLetterUtils.replaceText("dz_z")
        tv_rz1.text = ReplaceLetterUtils.replaceText("rz_r") + ReplaceLetterUtils.replaceText("rz_z") + ReplaceLetterUtils.replaceText("zh_z") + ReplaceLetterUtils.replaceText("zh_h")
        tv_rz2.text = ReplaceLetterUtils.replaceText("rz_r") + ReplaceLetterUtils.replaceText("rz_z") + "详情"
        amount_tv.text = amount

        // This flag decides the state of the icon, the video badge, the row text and the close
        // button, and it also decides what both click handlers below do.
        if (isDouble) { // 广告翻倍入口
            //是否展示双倍入口
            fl_double_icon.visibility = View.VISIBLE
            iv_video.visibility = View.VISIBLE
            tv_video.text = "点击翻倍" + ReplaceLetterUtils.replaceText("hb_h") + ReplaceLetterUtils.replaceText("hb_b")
            // In double mode the close icon is only made visible by this delayed post (3000 passed
            // to postDelayed). The non-double branch shows it at once.
            postDelayed(3000) {
                iv_close.visibility = View.VISIBLE
            }
        } else {
            fl_double_icon.visibility = View.GONE
            iv_video.visibility = View.GONE
            tv_video.text = "去" + ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
            iv_close.visibility = View.VISIBLE
        }

        // 加载广告，并处理 svg 边框
        showGromoreExpress(context, fl_banner, fl_ad, svgImageView)

        // Both branches cancel the dialog. Only the non-double branch then loads the
        // AwardUserLoader ad.
        iv_close.setOnClickListener {
            if (isDouble) {
                dialog.cancel()
            } else {
                dialog.cancel()
                playCpAd(context)
            }
        }
        ll_double.setOnClickListener {
            if (isDouble) {
                //执行翻倍领取入口
                var reward = false
                var mAdListener: RewardVideoHelper.Listener? = null
                mAdListener = object : RewardVideoHelper.Listener {
                    // The onAdShow, onAdComplete, onAdClose and onError callbacks all cancel the
                    // LoadingDialog shown just before showVideo, so the spinner goes away
                    // whichever of them fires.
                    override fun onAdShow() {
                        LoadingDialog.cancel()
                    }

                    override fun onAdComplete() {
                        LoadingDialog.cancel()
                    }

                    override fun onAdClose(ecpm: String) {
                        LoadingDialog.cancel()
                        if (reward) {
                            //翻倍领取奖励
                            val params = RetrofitManager.getInstance().getParams(null)
                            val body: RequestBody = RequestBody.create(
                                MediaType.get(RetrofitManager.JsonMediaType),
                                params
                            )
                            RetrofitManager.getInstance().getmRetrofit()
                                .create(CommonService::class.java)
                                .getRecharge2NewUserReward(MD5Coder.encode(params + params.length), body)
                                .compose(RxAdapter.schedulersTransformer())
                                .compose(RxAdapter.exceptionTransformer())
                                .subscribe(object :
                                    BaseObserver<RespDTO<BusDataDTO<Recharge2AcquireNewerAwardData>>>() {
                                    override fun onNext(t: RespDTO<BusDataDTO<Recharge2AcquireNewerAwardData>>) {
                                        // The returned newUserRewardAmount replaces the current
                                        // dialog with a fresh non-double one. That dialog shows
                                        // the new amount and switches the row to the withdraw
                                        // entry.
                                        val busData = t.data.busData
                                        val amount = busData.newUserRewardAmount
                                        dialog.cancel()
                                        show(context, false, amount)
                                    }
                                })
                        }
                    }

                    override fun onAdVideoBarClick() {}

                    override fun onAdSkip() {}

                    override fun onReward(isReward: Boolean) {
                        reward = isReward
                    }

                    override fun onError() {
                        LoadingDialog.cancel()
                        ToastUtil.showToast("视频加载失败，请稍后再试")
                    }
                }

                // The loading dialog covers the wait until the video shows or fails. The listener
                // above cancels it.
                LoadingDialog.show(context)
                RewardVideoHelper.showVideo(context, mAdListener)

            } else {
                //执行提现入口
                dialog.cancel()
                RouterHelper.navigate("/moduleWithdraw/WithdrawActivity")
            }
        }

        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // the close icon or the double row.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(view)
        // The window is stretched to full width after setView, and its height follows the content.
        if (dialog.window != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    /**
     * A new AwardUserLoader is created on every call. Its listener ignores all three callbacks, so
     * nothing happens after the ad shows, closes or fails.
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


    /**
     * The banner width is the screen width minus 70dp. For example, a 1080px screen at density 3
     * gives 1080 - 210 = 870px, which sets both the container width and the width passed to the
     * loader.
     */
    fun showGromoreExpress(context: Context, fl_banner: ViewGroup, fl: ViewGroup, svg: SVGAImageView) {
        val widthExpress = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70f)
        // The container is resized before load is called, so the banner is placed into a view that
        // already has the target width.
        fl_banner.layoutParams = fl_banner.layoutParams.apply {
            width = widthExpress
        }
        BannerAdLoader.BannerLoader.load(context,
            fl_banner,
            widthExpress,
            object : BannerAdLoader.Listener {
                // On a load error the whole ad frame is hidden, border included.
                override fun onError() {
                    fl.visibility = View.GONE
                }

                override fun onSuccess(it: ATNative?) {
                    fl.visibility = View.VISIBLE
                    val svgaParser = SVGAParser(context)
                    // The border animation is decoded from the bundled asset only after an ad has
                    // loaded. stepToFrame(0, true) then starts playback from the first frame.
                    svgaParser.decodeFromAssets("express_border.svga", object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            if (svg != null) {
                                svg.setVideoItem(videoItem)
                                svg.stepToFrame(0, true)
                            }
                        }

                        // A parse failure is ignored: the ad frame stays visible without the
                        // animated border.
                        override fun onError() {
                        }
                    })
                }
            })
    }
}
