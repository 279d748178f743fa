/*
 * Connects a web page shown in an X5WebView to native Android screens and ads. The page calls the
 * @JavascriptInterface methods to read token values, open WeChat, close the screen, show reward
 * dialogs or play reward and interstitial ads. Native code answers by loading javascript: URLs
 * such as getPhone(true), getPhone(false) and nextAction() back into the same webView. Each reward
 * flow first stores its inputs in the m-prefixed fields, and the ad callbacks read those fields
 * when they fire, so a later call overwrites what a pending callback will show. Dialog work from
 * the page is posted through UiHelper.post.
 */
package com.zaltavia.game_debris.bridgt

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.utils.ActivityUtil
import com.zaltavia.utils.AppOpenUtils
import com.zaltavia.utils.DoubleClick
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.bean.AdGromoreConfigData
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.dialog.AccountDialog3_1
import com.zaltavia.view.dialog.DoubleAccountDialog3_1
import com.zaltavia.view.dialog.DoubleAccountNewDialog
import com.zaltavia.view.dialog.GameLotteryAccountDialog
import com.zaltavia.view.dialog.GameLotterySuccessDialog
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.webview.X5WebView
import common.core.base.lib.thread.UiHelper
import shared.base.frame.core.stats.AdStatistics
import lib.common.ad.loader.InterstitialAdLoader
import lib.core.ad.video.RewardVideoHelper
import app.module.ad.holder.AdManagerHolder
import lib.common.ad.util.ConfigParser

/**
 * Every dialog and ad path applies !! to context, so it must not be null. finish, showExpress and
 * the full-screen ad also cast it to Activity, so the controller has to be built with an Activity
 * for them.
 */
class DebrisWebContrl(private val context: Context?, val webView: X5WebView?) {
    /**
     * These fields are shared between a JavaScript call and the ad callbacks it starts. A callback
     * reads the field values at the moment it fires, not the values from when the call was made.
     */
    var mType: Int? = null
    var mMultiple: Int? = null
    var mName: String? = null
    var mImg: String? = null
    var mAmount: String? = null
    /**
     * 0 means sign-in and 1 means article reading, as the comment on showDoubleDialog says. A
     * value of 1 makes amounts parse as Int; any other value makes them parse as Double.
     */
    var mUnit: Int? = null
    /**
     * This is passed on to DoubleAccountDialog3_1; the calls in this class always pass 0.
     */
    var mErrorRate: Int? = null
    var mTitle: String? = null
    /**
     * Holds the dialog returned by showDoubleDialog, so that the reward-video close handlers can
     * dismiss it after a valid reward. It stays null until showDoubleDialog has run.
     */
    var dialog: AlertDialog? = null
    //微信
    @JavascriptInterface
    fun gotoWechat() {
        AppOpenUtils.openWechat(context)
    }

    /**
     * Casts context to Activity, so this works only when the controller wraps an Activity.
     */
    @JavascriptInterface
    fun finish() {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun getAppId(): String {
        return TokenManager.getAppId()
    }

    @JavascriptInterface
    fun getToken(): String {
        return TokenManager.getToken()
    }

    @JavascriptInterface
    fun getUserId(): String {
        // Uses toString, so the page receives a string whatever type getUseID returns.
        return TokenManager.getUseID().toString()
    }

    //type=1代表体育竞技  type=2代表签到  type=3代表阅读文章
    //inspire_multiple是加倍系数
    //type=1时，需要传入图片img、和商品名name
    //type=2时，需要传入用户当前金币数amount
    @JavascriptInterface
    fun showAccountDialog(
        type: Int,
        inspire_multiple: Int,
        name: String,
        img: String,
        amount: String
    ) {
        Log.e("XXXXXXXXXXX", type.toString())
        Log.e("XXXXXXXXXXX", inspire_multiple.toString())
        Log.e("XXXXXXXXXXX", name)
        Log.e("XXXXXXXXXXX", img)
        Log.e("XXXXXXXXXXX", amount)
        // The arguments are saved to fields because the posted lambdas and the later video
        // callbacks read the fields, not these parameters.
        this.mType = type
        this.mMultiple = inspire_multiple
        this.mName = name
        this.mImg = img
        this.mAmount = amount
        // Type 1 goes to the lottery success dialog. Types 2 and 3 run the same flow and differ
        // only in the unit they pass (0 or 1). Any other type does nothing.
        if (mType == 1) {
            UiHelper.post {
                // If the user asks to watch a video, a loading dialog appears and debrisPlayVideo
                // plays the reward ad. A valid reward then leads to GameLotteryAccountDialog.
                GameLotterySuccessDialog().show(context!!, mImg!!, mName!!, mMultiple!!, object : GameLotterySuccessDialog.Onclick {
                    override fun playVideo() {
                        LoadingDialog.show(context!!)
                        debrisPlayVideo(mImg!!, mName!!, mMultiple!!)
                    }
                })
            }
        } else if (mType == 2) {
            UiHelper.post {
                // The dialog is shown only when DoubleClick.isFastClick returns true; otherwise
                // the call from the page is dropped and nothing appears.
                if (DoubleClick.isFastClick()) {
                    // A multiple of 1 means no doubling, so the single-amount AccountDialog3_1 is
                    // shown and completing it calls getPhone(true) in the page. Any other multiple
                    // opens the double-reward dialog through showDoubleDialog.
                    if (mMultiple == 1) {
                        AccountDialog3_1.show(context!!, 0, mAmount!!,object :
                            AccountDialog3_1.AccountDialog3_1Listener {
                            override fun complete() {
                                webView?.loadUrl("javascript:getPhone(true)");
                            }
                            override fun showNativeExpress(
                                fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout
                            ) {
                                showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
                            }
                        })
                    } else {
                        showDoubleDialog(0, mAmount!!, mMultiple!!, 0);
                    }
                }
            }
        }else if (mType == 3) {
            UiHelper.post {
                if (DoubleClick.isFastClick()) {
                    if (mMultiple == 1) {
                        // Same as the type 2 branch, but unit 1 is passed to both dialogs.
                        AccountDialog3_1.show(context!!, 1, mAmount!!,object :
                            AccountDialog3_1.AccountDialog3_1Listener {
                            override fun complete() {
                                webView?.loadUrl("javascript:getPhone(true)");
                            }
                            override fun showNativeExpress(
                                fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout
                            ) {
                                showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
                            }
                        })
                    } else {
                        showDoubleDialog(1, mAmount!!, mMultiple!!, 0);
                    }
                }
            }
        }
    }

    //unit: 0签到 1阅读文章
    fun showDoubleDialog(unit : Int, amount : String, multiple : Int, inspire_error_rate : Int){
        // This method is not exposed to JavaScript; only the posted type 2 and 3 branches call it.
        // It saves its arguments into the shared fields, which the listener below reads when the
        // user acts.
        this.mUnit = unit
        this.mAmount = amount
        this.mMultiple = multiple
        this.mErrorRate = inspire_error_rate

        // The returned dialog is kept in dialog so that a completed reward video can dismiss it.
        // The listener type comes from DoubleAccountNewDialog, while the dialog shown is
        // DoubleAccountDialog3_1.
        dialog = DoubleAccountDialog3_1.show(context!!, mUnit!!, mAmount!!, mMultiple!!, mErrorRate!!, object : DoubleAccountNewDialog.DoubleAccountNewDialogListener {
            override fun clickAcquire() {
                // Taking the plain amount tells the page getPhone(false). The flows that end in
                // AccountDialog3_1 call getPhone(true) instead.
                webView?.loadUrl("javascript:getPhone(false)");
            }

            override fun clickDouble() {
                LoadingDialog.show(context)
                coinsPlayVideo(mUnit!!,mAmount!!, mMultiple!!)
            }

            override fun clickErrorRate() {
                // (1..10).random() is uniform over 1 to 10. The values 1 to 5, half the cases,
                // play the reward video with the multiple. The values 6 to 10 play the full-screen
                // ad in playTableScreen, which then shows the unmultiplied amount.
                if ((1..10).random() <= 5){
                    LoadingDialog.show(context)
                    coinsPlayVideo(mUnit!!,mAmount!!, mMultiple!!)
                }else{
                    playTableScreen(mUnit!!,mAmount!!, mMultiple!!)
                }
            }

            override fun showNativeExpress(
                fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout
            ) {
                showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
            }
        })
    }

    //播放穿山甲视频
    //直接领取没有倍数概念
    @JavascriptInterface
    fun derectPlayVideo(title: String) {
        // Shows loading and plays a plain reward video. Here title serves only as the toast text
        // after a valid reward.
        UiHelper.post {
            LoadingDialog.show(context!!)
            playVideo(title)
        }
    }

    @JavascriptInterface
    fun playGromoreCp() = UiHelper.post {
        LoadingDialog.show(context!!)
        InterstitialAdLoader().loadAd(context, object : InterstitialAdLoader.Callback {
            override fun onAdShow() {
                LoadingDialog.cancel()
            }

            override fun onCloseAd() {
                LoadingDialog.cancel()
                webView?.loadUrl("javascript:nextAction()")
            }

            override fun onFail() {
                LoadingDialog.cancel()
                ToastUtil.showToast("")
            }
        })
    }

    //播放穿山甲视频(体育竞技领取加倍奖励)
    private fun debrisPlayVideo(
        img: String,
        name: String,
        inspire_multiple: Int
    ) {
        // These fields are written again because the close handler below reads them, not the
        // parameters.
        this.mImg = img
        this.mName = name
        this.mMultiple = inspire_multiple
        LoadingDialog.show(context!!)
        // isReward is a local captured by the listener. onReward sets it, and onAdClose picks the
        // reward path or the error toast from its value at close time. If onReward has not fired
        // before the close, the error path is taken.
        var isReward = false
        RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
            //激励视频广告关闭
            override fun onAdClose(ecpm: String) {
                LoadingDialog.cancel()
                if (isReward) {
                    // Dismisses the double-reward dialog if one was kept. In the lottery flow,
                    // dialog is set only if showDoubleDialog ran earlier.
                    dialog?.dismiss()
                    //关闭弹窗后上报
                    AdStatistics.reportReward("", 1)
                    // The reward report has already been sent at this point. Only the result
                    // dialog is skipped when ActivityUtil.isAvailable returns false.
                    if (ActivityUtil.isAvailable(context)) {
                        GameLotteryAccountDialog().show(context, mImg!!, mName!!, mMultiple!!, object : GameLotteryAccountDialog.Onclick{
                            override fun close() {
                                webView?.loadUrl("javascript:getPhone(false)");
                            }
                        })
                    }
                } else {
                    //错误toast
                    ToastUtil.showToast("")
                }
            }

            //激励视频广告完成
            override fun onAdComplete() {
                // Completion, show, error and close each cancel the loading dialog. Skip and bar
                // click leave it as it is.
                LoadingDialog.cancel()
            }

            //激励视频广告跳过
            override fun onAdSkip() {}
            //激励视频广告显示
            override fun onAdShow() {
                LoadingDialog.cancel()
            }

            //激励视频广告错误
            override fun onError() {
                LoadingDialog.cancel()
                ToastUtil.showToast("")
            }

            override fun onReward(_isReward: Boolean) {
                isReward = _isReward //广告播放是否有效，关闭广告时使用
            }

            //激励视频广告点击
            override fun onAdVideoBarClick() {}
        })
    }

    //播放穿山甲视频(阅读文章领取加倍奖励和签到加倍奖励)
    private fun coinsPlayVideo(
        unit : Int
        ,coins: String, multiple: Int
    ) {
        // This serves the sign-in and reading doubles. After a valid reward it shows the amount
        // multiplied by multiple in AccountDialog3_1.
        this.mUnit = unit
        this.mAmount = coins
        this.mMultiple = multiple
        LoadingDialog.show(context!!)
        var isReward = false
        RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
            //激励视频广告关闭
            override fun onAdClose(ecpm: String) {
                LoadingDialog.cancel()
                if (isReward) {
                    dialog?.dismiss()
                    //关闭弹窗后上报
                    AdStatistics.reportReward("", 1)
                    // Unit 1 amounts are whole numbers: "30" with multiple 2 gives "60". Other
                    // units parse as Double: "1.5" with multiple 2 gives "3.0", and "30" gives
                    // "60.0". An amount that does not parse throws NumberFormatException inside
                    // the close callback.
                    val mAmount1 : String = if (mUnit == 1) (mAmount!!.toInt() * mMultiple!!).toString()
                    else  (mAmount!!.toDouble() * mMultiple!!).toString()
                    // Completing this dialog calls getPhone(true) in the page, the same as the
                    // one-times path in showAccountDialog.
                    AccountDialog3_1.show(context, mUnit!!, mAmount1,object :
                        AccountDialog3_1.AccountDialog3_1Listener {
                        override fun complete() {
                            webView?.loadUrl("javascript:getPhone(true)");
                        }
                        override fun showNativeExpress(
                            fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout
                        ) {
                            showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
                        }
                    })
                } else {
                    //错误toast
                    ToastUtil.showToast("")
                }
            }

            //激励视频广告完成
            override fun onAdComplete() {
                LoadingDialog.cancel()
            }

            //激励视频广告跳过
            override fun onAdSkip() {}
            //激励视频广告显示
            override fun onAdShow() {
                LoadingDialog.cancel()
            }

            //激励视频广告错误
            override fun onError() {
                LoadingDialog.cancel()
                ToastUtil.showToast("")
            }

            override fun onReward(_isReward: Boolean) {
                isReward = _isReward //广告播放是否有效，关闭广告时使用
            }

            //激励视频广告点击
            override fun onAdVideoBarClick() {}
        })
    }

    //播放穿山甲普通激励视频
    private fun playVideo(title: String) {
        // This is the plain reward video. A valid reward is reported with AdStatistics.reportTask
        // and title is shown as a toast. Unlike the two flows above, onError here only cancels the
        // loading dialog and shows no toast.
        this.mTitle = title
        LoadingDialog.show(context!!)
        var isReward = false
        RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
            //激励视频广告关闭
            override fun onAdClose(ecpm: String) {
                LoadingDialog.cancel()
                if (isReward) {
                    dialog?.dismiss()
                    //上报
                    AdStatistics.reportTask("1", 1)
                    ToastUtil.showToast("$title")
                } else {
                    //错误toast
                    ToastUtil.showToast("")
                }
            }

            //激励视频广告完成
            override fun onAdComplete() {
                LoadingDialog.cancel()
            }

            //激励视频广告跳过
            override fun onAdSkip() {}
            //激励视频广告显示
            override fun onAdShow() {
                LoadingDialog.cancel()
            }

            //激励视频广告错误
            override fun onError() {
                LoadingDialog.cancel()
            }

            override fun onReward(_isReward: Boolean) {
                isReward = _isReward //广告播放是否有效，关闭广告时使用
            }

            //激励视频广告点击
            override fun onAdVideoBarClick() {}
        })
    }

    //穿山甲(检查gromore配置信息)
    private val interstitialCode: String
        get() {
            // Recomputed on every read. It parses the list stored under "ad_gromore" and returns
            // the code of an entry whose type_id is 4. It returns the initial value when nothing
            // is stored or no entry matches.
            var gromore: String = ""
            val gromoreStr: String = SPUtils.getInstance().get("ad_gromore", "") //广告配置本地数据
            if (gromoreStr.isNotEmpty()) {
                val mGroMoreData = ConfigParser.parseList(gromoreStr, AdGromoreConfigData.BusData::class.java)
                for (data in mGroMoreData) { //取出type_id为4的gromore数据
                    if (data.type_id != null && data.type_id == 4) {
                        // The loop has no break, so when several entries have type_id 4 the last
                        // one wins.
                        gromore = data.code //4插屏广告
                    }
                }
            }
            return gromore
        }

    private fun playTableScreen(
        unit : Int
        ,coins: String, multiple: Int
    ) {
        // The shared fields are set before loading because every branch below builds the amount
        // dialog from them. When interstitialCode is empty, the dialog is shown at once with no
        // ad.
        this.mUnit = unit
        this.mAmount = coins
        this.mMultiple = multiple
        val gromoreCode = interstitialCode
        if (gromoreCode.isNotEmpty()) { //为非空
            // If the ad manager or the AdNative it creates is null, nothing is shown and the flow
            // ends here.
            val ttAdManager = AdManagerHolder.get()
            if (ttAdManager != null) {
                val mTTAdNative = ttAdManager.createAdNative(context)
                if (mTTAdNative != null) {
                    val mAdSlot: AdSlot = AdSlot.Builder()
                        .setCodeId(gromoreCode) //正式代码位
                        .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .build()
                    mTTAdNative.loadFullScreenVideoAd(
                        mAdSlot,
                        object : TTAdNative.FullScreenVideoAdListener {
                            override fun onError(code: Int, message: String?) {
                                // A failed load still shows the account dialog. Multiplying by 1
                                // only sets the number format: "30" stays "30" for unit 1 and
                                // becomes "30.0" for other units.
                                val mAmount1 : String = if (mUnit == 1) (mAmount!!.toInt() * 1).toString()
                                else  (mAmount!!.toDouble() * 1).toString()
                                AccountDialog3_1.show(context!!, mUnit!!, mAmount1,object :
                                    AccountDialog3_1.AccountDialog3_1Listener {
                                    override fun complete() {
                                        webView?.loadUrl("javascript:getPhone(true)");
                                    }
                                    override fun showNativeExpress(
                                        fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout
                                    ) {
                                        showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
                                    }
                                })
                            }

                            // The interaction listener is attached before showFullScreenVideoAd,
                            // so the close callback is in place when the ad ends. Closing the ad
                            // opens the unmultiplied amount dialog. A null ad shows nothing.
                            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                                ad?.setFullScreenVideoAdInteractionListener(object :
                                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                    override fun onAdShow() {}
                                    override fun onAdVideoBarClick() {}
                                    override fun onAdClose() {
                                        val mAmount1 : String = if (mUnit == 1) (mAmount!!.toInt() * 1).toString()
                                        else  (mAmount!!.toDouble() * 1).toString()
                                        AccountDialog3_1.show(context!!, mUnit!!, mAmount1,object :
                                            AccountDialog3_1.AccountDialog3_1Listener {
                                            override fun complete() {
                                                webView?.loadUrl("javascript:getPhone(true)");
                                            }
                                            override fun showNativeExpress(
                                                fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout
                                            ) {
                                                showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
                                            }
                                        })
                                    }

                                    override fun onVideoComplete() {}
                                    override fun onSkippedVideo() {}
                                })
                                if (ad != null) {
                                    // Needs context to be an Activity.
                                    ad.showFullScreenVideoAd(context as Activity)
                                }
                            }

                            // Neither cache callback acts; the ad is shown from
                            // onFullScreenVideoAdLoad.
                            override fun onFullScreenVideoCached() {}
                            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
                        })
                }
            }
        }else{
            // This is the no-code branch. It shows the same unmultiplied dialog that the ad paths
            // show after failing or closing.
            val mAmount1 : String = if (mUnit == 1) (mAmount!!.toInt() * 1).toString()
            else  (mAmount!!.toDouble() * 1).toString()
            AccountDialog3_1.show(context!!, mUnit!!, mAmount1,object :
                AccountDialog3_1.AccountDialog3_1Listener {
                override fun complete() {
                    webView?.loadUrl("javascript:getPhone(true)");
                }
                override fun showNativeExpress(
                    fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout
                ) {
                    showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
                }
            })
        }
    }

    fun showExpress(fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout){
        // Each call creates a new DialogNativeExpressManager for the Activity and asks it to fill
        // the four containers passed by a dialog. The load, success and fail callbacks are empty,
        // so no result reaches this class or the page.
        val mDialogNativeExpressManager = DialogNativeExpressManager( context as Activity)
        mDialogNativeExpressManager.setLoadListener(object :
            DialogNativeExpressManager.LoadListener {
            override fun onLoad(ad_id: String?) {

            }
        })
        mDialogNativeExpressManager.setAdListener(object :
            DialogNativeExpressManager.AdListener {
            //展示穿山甲
            override fun onCsjSuccess(ad: TTNativeExpressAd?) {}

            //展示广点通
            override fun onGdtSuccess() {}
            override fun fail() {}
        })
        mDialogNativeExpressManager.show(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
    }

    companion object {
        // 密钥
        const val key = "YOUR_SECRET_KEY"
    }
}
