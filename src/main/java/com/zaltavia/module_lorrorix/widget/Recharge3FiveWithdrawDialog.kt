/*
 * Builds and shows a full-width dialog that can't be dismissed by Back or outside taps, and that
 * offers a withdrawal reward unlocked by a rewarded video. show inflates the layout, asks
 * showGromoreExpress to fill the banner slot, and wires the close and acquire buttons. The acquire
 * flow tracks through onReward whether the video was fully watched. Only after the ad closes does
 * it send a signed request for first-withdrawal data, then opens the next dialog with the first
 * rule. Closing instead starts a separate ad load whose outcomes are ignored.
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
import androidx.appcompat.app.AlertDialog
import com.anythink.nativead.api.ATNative
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.Recharge2GetWithdrawFirstData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.LoadingDialog
import app.base.BaseObserver
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import lib.core.ad.video.RewardVideoHelper
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no state, so every show call builds and shows a new AlertDialog.
 */
object Recharge3FiveWithdrawDialog {

    @SuppressLint("SetTextI18n")
    fun show(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AccountDialogStyle)
        val dialog = builder.create()
        // Inflated without a parent and attached later through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main3_five_withdraw, null)
        val close = view.findViewById<ImageView>(R.id.iv_close)
        val acquire = view.findViewById<LinearLayout>(R.id.ll_acquire)
        val card =
            view.findViewById<FrameLayout>(R.id.fl)
        val fl_banner =
            view.findViewById<FrameLayout>(R.id.fl_banner)
        val svg_border =
            view.findViewById<SVGAImageView>(R.id.svg)

        // Runs before the dialog is shown; the banner loads asynchronously and only changes the
        // visibility of card and the border.
        showGromoreExpress(
            context,
            fl_banner,
            card,
            svg_border
        )

        close.setOnClickListener {
            dialog.cancel()
            // The dialog is cancelled first, then the ad load starts.
            playCpAd(context)
        }

        acquire.setOnClickListener {
            LoadingDialog.show(context)

            // Reset to false on each acquire click and written only by onReward, so onAdClose sees
            // the last completion flag reported for this video.
            var isReward = false

            RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {

                override fun onAdSkip() {

                }

                // Any close dismisses both the dialog and the loading spinner; the network request
                // is sent only when isReward is true, otherwise a toast is shown instead.
                override fun onAdClose(ecpm: String) {
                    dialog.cancel()
                    LoadingDialog.cancel()
                    if (isReward) {
                        val params = RetrofitManager.getInstance().getParams(null)
                        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                        // The signature is the MD5 of the params string with its length appended;
                        // for example, params "{}" is signed as MD5 of "{}2". The same string is
                        // sent as the JSON body.
                        val sign = MD5Coder.encode(params + params.length)

                        RetrofitManager.getInstance().getmRetrofit()
                            .create(CommonService::class.java).getWithdrawFirst(sign, body)
                            .compose(RxAdapter.schedulersTransformer())
                            .compose(RxAdapter.exceptionTransformer())
                            .subscribe(object : BaseObserver<RespDTO<BusDataDTO<Recharge2GetWithdrawFirstData>>>() {

                                override fun onNext(t: RespDTO<BusDataDTO<Recharge2GetWithdrawFirstData>>) {
                                    // A completed withdrawal short-circuits before the rules
                                    // check, and a null or empty rules list returns before
                                    // rules[0] is indexed.
                                    if (t.data.busData.complete) {
                                        ToastUtil.showToast("已经完成提现了")
                                        return
                                    }
                                    if (t.data.busData.rules == null || t.data.busData.rules.isEmpty()) {
                                        ToastUtil.showToast("配置错误")
                                        return
                                    }
                                    Recharge2FiveWithdraw2Dialog.show(
                                        context,
                                        t.data.busData.rules[0]
                                    )
                                }

                            })
                    } else {
                        ToastUtil.showToast("请看完视频")
                    }
                }

                override fun onAdVideoBarClick() {}

                override fun onAdComplete() {
                    LoadingDialog.cancel()
                }

                override fun onAdShow() {
                    LoadingDialog.cancel()
                }

                override fun onReward(complete: Boolean) {
                    // A later call overwrites an earlier one, so a false after a true clears the
                    // reward.
                    isReward = complete

                }

                override fun onError() {
                    // The dialog itself stays open on error, so the user can tap acquire again.
                    LoadingDialog.cancel()
                    ToastUtil.showToast("视频加载失败，请稍后再试")
                }
            })
        }

        // Only the close button and the ad-close path can dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(view)
        val window = dialog.window
        // Width matches the parent and height wraps the content; the safe call skips sizing if
        // there is no window.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }


    fun showGromoreExpress(
        context: Context,
        fl_banner: ViewGroup,
        fl: ViewGroup,
        svg: SVGAImageView
    ) {

        // For example, a 1080px-wide screen at density 3 gives 1080 − 210 = 870px; the slot is
        // resized to this width before loading so the ad is requested at the same width.
        val bannerWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70f)
        val layoutParams = fl_banner.layoutParams
        layoutParams.width = bannerWidth
        fl_banner.layoutParams = layoutParams

        BannerAdLoader.BannerLoader.load(context, fl_banner, bannerWidth, object : BannerAdLoader.Listener {
            override fun onSuccess(mTTAd: ATNative?) {
                // The container appears only on a successful load; the border animation is then
                // decoded from assets and played from frame 0, while a decode failure leaves the
                // border empty.
                fl.visibility = View.VISIBLE
                //加载边框SVGA
                val svgaParser = SVGAParser(context)
                svgaParser.decodeFromAssets("express_border.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svg.setVideoItem(videoItem)
                        svg.stepToFrame(0, true)
                    }

                    override fun onError() {}
                })
            }

            override fun onError() {
                // A failed banner hides the whole container, border included.
                fl.visibility = View.GONE
            }

        })
    }

    private fun playCpAd(context: Context) {

        // Every callback is empty, so nothing here reacts to whether the ad shows or fails.
        AwardUserLoader().load(context, object : AwardUserLoader.Listener {
            override fun onCloseAd() {
            }

            override fun onAdShow() {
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
