/*
 * Shows a non-dismissable dialog in which the user can watch a reward video to unlock a withdrawal
 * step, with a banner ad at the bottom. show() inflates the layout, starts the banner load through
 * showGromoreExpress and wires two buttons. The close button dismisses the dialog and triggers
 * playCpAd. The open button plays a reward video, then sends a signed request whose reply decides
 * between a toast and Recharge2FiveWithdraw2Dialog. The dialog, the loading indicator and the
 * reward flag are shared between the click handler and the video callbacks.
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
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.Recharge2GetWithdrawFirstData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ReplaceLetterUtils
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

object Recharge2FiveWithdrawDialog {

    interface ClickListener { //点击回调
        fun click()
        fun cancel()
    }

    /**
     * Everything is built on each call, so repeated calls create independent dialogs, each with
     * its own banner load.
     */
    @SuppressLint("SetTextI18n")
    fun show(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AccountDialogStyle)
        val dialog = builder.create()
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_recharge_main2_five_withdraw, null)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val fl_open = view.findViewById<FrameLayout>(R.id.fl_open)
        val fl = view.findViewById<FrameLayout>(R.id.fl)
        val fl_banner = view.findViewById<FrameLayout>(R.id.fl_banner)
        val svg = view.findViewById<SVGAImageView>(R.id.svg)
        val tv_tx1 = view.findViewById<TextView>(R.id.tv_tx1)
        val tv_tx2 = view.findViewById<TextView>(R.id.tv_tx2)
        // Both labels join fixed Chinese text with two ReplaceLetterUtils.replaceText results, so
        // their wording depends on what that helper returns for these keys.
        tv_tx1.text = "100%可"+ReplaceLetterUtils.replaceText("tx_t")+ReplaceLetterUtils.replaceText("tx_x")
        tv_tx2.text = "获得额外"+ReplaceLetterUtils.replaceText("tx_t")+ReplaceLetterUtils.replaceText("tx_x")+"机会"
        // The banner load starts before the dialog is shown, and its callbacks change fl and svg
        // later, whenever the ad result arrives.
        showGromoreExpress(context, fl_banner, fl, svg)

        // Closing cancels the dialog first and then starts a separate ad load, whose outcome is
        // not observed here.
        iv_close.setOnClickListener {
            dialog.cancel()
            playCpAd(context)
        }
        fl_open.setOnClickListener {
            // A fresh flag is created on each tap. onReward sets it, and onAdClose reads it, so a
            // close without a reward callback counts as not rewarded.
            var reward = false
            // The loading indicator is cancelled by onAdShow, onAdComplete, onAdClose or onError,
            // whichever fires first.
            LoadingDialog.show(context)
            RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
                override fun onReward(isReward: Boolean) {
                    reward = isReward
                }

                override fun onAdShow() {
                    LoadingDialog.cancel()
                }

                override fun onAdVideoBarClick() {

                }

                override fun onAdSkip() {
                }

                // The withdraw dialog is cancelled on every close, rewarded or not, so the user
                // cannot retry from it.
                override fun onAdClose(ecpm: String) {
                    dialog.cancel()
                    LoadingDialog.cancel()
                    if (reward) {
                        // The body is the shared parameter string sent as JSON. The signature is
                        // the MD5 of that string followed by its length, so for params "{}" the
                        // hashed text is "{}2".
                        val params = RetrofitManager.getInstance().getParams(null)
                        val body = RequestBody
                                .create(MediaType.get(RetrofitManager.JsonMediaType), params)
                        val md5 = MD5Coder.encode(params + params.length)
                        // The two RxAdapter transformers are applied before subscribing, so
                        // scheduler setup and error mapping come from that shared adapter.
                        RetrofitManager.getInstance()
                                .getmRetrofit()
                                .create(CommonService::class.java)
                                .getWithdrawFirst(md5, body)
                                .compose(RxAdapter.schedulersTransformer())
                                .compose(RxAdapter.exceptionTransformer())
                                .subscribe(object :
                                        BaseObserver<RespDTO<BusDataDTO<Recharge2GetWithdrawFirstData>>>() {
                                    override fun onNext(t: RespDTO<BusDataDTO<Recharge2GetWithdrawFirstData>>) {
                                        val data = t.data.busData
                                        val complete = data.complete
                                        // If complete is true, a toast reports that the withdrawal
                                        // is already done. Otherwise the first rule is needed, and
                                        // a null or empty list shows a configuration-error toast.
                                        if (complete) {
                                            ToastUtil.showToast("已经完成提现了")
                                        } else {
                                            val rules = data.rules
                                            if (rules != null && rules.isNotEmpty()) {
                                                // Only rules[0] is passed on, and any further rules
                                                // are ignored.
                                                Recharge2FiveWithdraw2Dialog.show(context, data.rules[0])
                                            } else {
                                                ToastUtil.showToast("配置错误")
                                            }
                                        }
                                    }
                                })

                    } else {
                        // The toast asks the user to finish watching the video, and no request is
                        // sent.
                        ToastUtil.showToast("请看完视频")
                    }
                }

                override fun onAdComplete() {
                    LoadingDialog.cancel()
                }

                override fun onError() {
                    LoadingDialog.cancel()
                    ToastUtil.showToast("视频加载失败，请稍后再试")
                }

            })
        }
        // Back and outside touches are disabled, so the dialog ends only through the close button
        // or the video close path.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(view)
        val window = dialog.window
        // The layout is set after create() but before show(), giving full width and content
        // height.
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()

    }

    /**
     * The banner width is the screen width minus 70dp in pixels, so a 1080px screen at density 3
     * gives 1080 − 210 = 870. On success fl is made visible and the asset border animation is
     * decoded, then started from frame 0 with playback on. On banner failure fl is hidden, and a
     * failed animation decode is ignored.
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
     * Loads an ad through AwardUserLoader with empty callbacks, so showing, closing and failure
     * all leave the caller unaffected.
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
