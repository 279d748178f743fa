/*
 * Shows a dialog that cannot be dismissed, with the given amount and a banner ad slot, and offers
 * three exits that each lead to a server call. The close button sends type 1, the double-acquire
 * text sends type 2, and the reward-video path sends type 3, but only when the video reported a
 * reward. acquire() signs and posts the request, then resets the RechargeMain2Fragment flags. For
 * types 2 and 3 it also opens Recharge2AcquireCoinsResultDialog, and it finally broadcasts the new
 * coin pool balance over EventBus.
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
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.Recharge2GetAutoIncrementData
import com.zaltavia.frame.api.dto.BubbleTypeReq
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.extensions.postDelayed
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.fragment.RechargeMain2Fragment
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.LoadingDialog
import app.modules.base.common.event.MessageEvent
import app.base.BaseObserver as ApiObserver
import app.core.ad.loader.BannerAdLoader
import lib.core.ad.video.RewardVideoHelper
import org.greenrobot.eventbus.EventBus
import okhttp3.MediaType
import okhttp3.RequestBody

object Recharge2AcquireCoinsDialog {


    interface ClickListener {
        fun cancel()
        fun click()
    }

    @SuppressLint("SetTextI18n")
    fun show(context: Context, amount: String) {

        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main2_acquire_coins, null)
        val ivClose = rootView.findViewById<ImageView>(R.id.iv_close)
        val tvAmount = rootView.findViewById<TextView>(R.id.tv_amount)
        val tvJb = rootView.findViewById<TextView>(R.id.tv_jb)
        val flAcquire = rootView.findViewById<FrameLayout>(R.id.fl_acquire)
        val tvDoubleAcquire = rootView.findViewById<TextView>(R.id.tv_double_acquire)

        val fl = rootView.findViewById<FrameLayout>(R.id.fl)
        val flBanner = rootView.findViewById<FrameLayout>(R.id.fl_banner)
        val svg = rootView.findViewById<SVGAImageView>(R.id.svg)

        // The label is the concatenation of two replaced text keys. The same two keys are used in
        // the result dialog.
        tvJb.text = ReplaceLetterUtils.replaceText("jb_j") + ReplaceLetterUtils.replaceText("jb_b")
        tvAmount.text = amount

        // Banner loading starts before the dialog is shown. Its callbacks only toggle views inside
        // rootView.
        showGromoreExpress(context, flBanner, fl, svg)

        // the close button only appears after a delay
        postDelayed(3000) {
            ivClose.visibility = View.VISIBLE
        }

        // Closing is not a plain dismiss: it still reports type 1, which clears the acquire state
        // on success.
        ivClose.setOnClickListener {
            dialog.cancel()
            acquire(context, 1)
        }

        flAcquire.setOnClickListener {

            // Shared by the listener callbacks. onReward sets it, and onAdClose reads it. This
            // means type 3 is requested only when a true reward arrived before the ad closed.
            var reward = false
            // Several later callbacks cancel the loading dialog: onError, onAdShow, onAdComplete
            // and onAdClose. Cancelling it more than once is expected here.
            LoadingDialog.show(context)
            RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
                override fun onError() {
                    LoadingDialog.cancel()
                    // On a load error this dialog stays open, so the user can retry or pick
                    // another action.
                    ToastUtil.showToast("\u89c6\u9891\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                }

                override fun onAdShow() {
                    LoadingDialog.cancel()
                }

                override fun onAdSkip() {

                }

                override fun onAdComplete() {
                    LoadingDialog.cancel()
                }

                override fun onAdVideoBarClick() {
                }

                override fun onAdClose(ecpm: String) {
                    // The dialog closes whether or not a reward was earned.
                    dialog.cancel()
                    LoadingDialog.cancel()
                    if (reward) {
                        acquire(context, 3)
                    } else {
                        // Without a reward, no request is sent. Only the acquiring flag is
                        // cleared, and the ready flag and count are left as they were.
                        RechargeMain2Fragment.setAcquiring(false)
                        ToastUtil.showToast("\u8bf7\u770b\u5b8c\u89c6\u9891")
                    }
                }

                override fun onReward(isReward: Boolean) {
                    reward = isReward
                }
            })
        }

        // This path sends type 2, which later makes the result dialog load an extra ad.
        tvDoubleAcquire.setOnClickListener {
            dialog.cancel()
            acquire(context, 2)
        }

        // Outside taps and the back key do nothing. The dialog can only be left through one of the
        // three handlers above.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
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
     * Sizes the banner container to the screen width minus 70dp. For example, on a 1080px-wide
     * screen at density 3, the width is 1080 − 210 = 870px. It then loads a banner into that
     * container at that width. On success it reveals fl and plays the border animation; on failure
     * it hides fl.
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
                                // Plays the decoded border animation, starting from frame 0.
                                svg.stepToFrame(0, true)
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

    private fun acquire(context: Context, type: Int) {

        // The same params string feeds both the body and the sign below, so it is built once.
        val params = RetrofitManager.getInstance().getParams(BubbleTypeReq(type))

        val body = RequestBody.create(
            MediaType.get(RetrofitManager.JsonMediaType),
            params
        )

        // The hash covers the exact string sent as the body with its length appended: a
        // 20-character body is hashed as body + "20". Both must come from the same params
        // value.
        val sign = MD5Coder.encode(params + params.length)
        // Only onNext is overridden here. On a failed call, none of the state resets below run
        // from this code.
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
            .getAutoInCrement(sign, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : ApiObserver<RespDTO<BusDataDTO<Recharge2GetAutoIncrementData>>>() {
                override fun onNext(it: RespDTO<BusDataDTO<Recharge2GetAutoIncrementData>>) {
                    val busData = it.data.busData


                    // All three types clear the same RechargeMain2Fragment state. Types 2 and 3
                    // also pass their type on to the result dialog.
                    when (type) {

                        1 -> {
                            RechargeMain2Fragment.setAcquiring(false)
                            RechargeMain2Fragment.setAcquireReady(false)
                            RechargeMain2Fragment.setAcquireCount(0)
                        }
                        2,3 -> {
                            RechargeMain2Fragment.setAcquiring(false)
                            RechargeMain2Fragment.setAcquireReady(false)
                            RechargeMain2Fragment.setAcquireCount(0)

                            Recharge2AcquireCoinsResultDialog.show(context, type, busData)

                        }
                    }


                    // Posted after every successful response, whatever the type, carrying the
                    // balance from the response.
                    EventBus.getDefault()
                        .post(MessageEvent(17026, busData.coin_pool_balance))

                }
            })
    }


}
