/*
 * Connects the page shown in an X5WebView to native code. Methods marked @JavascriptInterface are
 * callable from page script: they return tokens and ids, open screens by route, play rewarded
 * videos, bind a WeChat account and claim a bubble reward. Every server call follows one pattern.
 * The request object is serialized to JSON, the MD5 of that JSON with its length appended is sent
 * as a signature beside the body, and the call passes through the RxAdapter transformers before a
 * BaseObserver handles the result. Most flows end by loading "javascript:init()" so the page
 * reloads its state. The bubble flow runs clickWithdrawBubble, then playBubbleVideo for video
 * types, then getBubbleAward, whose dialog fills its ad slots through showExpress.
 */
package com.zaltavia.module_withdraw.bridgt

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.fendasz.moku.planet.entity.ApiDataCallBack
import com.fendasz.moku.planet.exception.MokuException
import com.fendasz.moku.planet.helper.ApiDataHelper
import com.fendasz.moku.planet.helper.MokuHelper
import com.fendasz.moku.planet.source.bean.ClientSampleTaskData
import com.fendasz.moku.planet.source.bean.ClientSampleTaskDataList
import com.sigmob.windad.rewardedVideo.WindRewardInfo
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.BindWechatCodeData
import com.zaltavia.frame.api.bean.BindWxReq
import com.zaltavia.frame.api.bean.BubbleConfigData
import com.zaltavia.frame.api.bean.WelfareResultInfoData
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.api.dto.BindWechatCodeReq
import com.zaltavia.frame.api.dto.BubbleCompleteReq
import com.zaltavia.frame.api.dto.BubbleTypeReq
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.frame.common.extensions.postDelayed
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.utils.AppInfoUtils
import com.zaltavia.utils.AppOpenUtils
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.DeviceIdUtils
import com.zaltavia.utils.DeviceUtils
import com.zaltavia.utils.DoubleClick
import com.zaltavia.utils.R
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.bitmap.BitmapUtils
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.AccountDialog3_2
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.WithdrawSuccessDialog
import com.zaltavia.view.webview.X5WebView
import app.modules.base.common.event.MessageEvent
import common.core.base.lib.thread.UiHelper
import app.modules.common.util.manager.ActivityManager
import app.common.router.RouterHelper
import app.base.BaseObserver
import shared.base.frame.core.stats.AdStatistics
import shared.base.ad.reward.RewardVideoAd
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import lib.core.ad.video.RewardVideoHelper
import common.core.share.ShareUtils
import org.greenrobot.eventbus.EventBus
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * context is cast to Activity in several places and dereferenced with !! in others, so it must be
 * a non-null Activity for those paths. webView may be null, in which case every page refresh is
 * silently skipped.
 */
class WithdrawAnswerWebContrl(private val context: Context?, val webView: X5WebView?) {

    /**
     * Posts bindWxReq to bindWx. On success, type 0 shows a toast and refreshes the page, type 1
     * clears the token and opens the re-login screen, and any other type does nothing. On error
     * the message is toasted and the page refreshed whatever the type.
     */
    private fun bindWeChat(type: Int, headImage: String, bindWxReq: BindWxReq) {
        val json = RetrofitManager.getInstance().getParams(bindWxReq)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
        // The signature input is the JSON text followed by its decimal length. For example,
        // {"a":1} has 7 characters, so "{"a":1}7" is hashed.
        val codeGen = json + json.length
        val codeMd5 = MD5Coder.encode(codeGen)
        val bindWxApi = RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
        bindWxApi.bindWx(codeMd5, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<Any>>() {
                override fun onNext(t: RespDTO<Any>) {
                    if (type == 0) {
                        ToastUtil.showToast("恭喜绑定成功，可发起${ReplaceLetterUtils.replaceText("")}${ReplaceLetterUtils.replaceText("")}")
                        webView?.loadUrl("javascript:init()")
                    } else if (type == 1) {
                        // Saving an empty token before navigating means the next request runs
                        // without the old session; headImage is handed to the re-login screen as
                        // its route argument.
                        TokenManager.saveToken("")
                        RouterHelper.navigate("/moduleWithdraw/RestartLoginActivity", headImage)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.showToast(e.message)
                    webView?.loadUrl("javascript:init()")
                }
            })
    }

    /**
     * Set to true by every network's click callback and reset at the start of each playBubbleVideo
     * call. The close callbacks read it to choose is_all: 1 when the tip overlay was shown and the
     * ad was clicked, otherwise 0.
     */
    var click_ad = false
    /**
     * The floating tip view. It is inflated in a show callback only when tips are requested, and
     * removed on click or close.
     */
    private var video_view: View? = null
    /**
     * The content container the tip view was added to. It is kept so the click and close callbacks
     * remove the view from the same parent.
     */
    private var video_contentView: ViewGroup? = null

    /**
     * Shows a loading dialog, then a rewarded video. Each network's close callback claims the
     * award through getBubbleAward with its own ad id code ("3", "2", "5", "1" or "6"), but only
     * if a reward callback fired first. The loading dialog is cancelled on show, on close, on fail
     * and by a few complete and reward callbacks, so every ending path clears it.
     */
    private fun playBubbleVideo(context: Context, isShowTips: Boolean, position: Int, rewardType: Int) {
        click_ad = false
        // This flag is local to one play. A reward from an earlier video can't leak into this one,
        // while click_ad is a field that is reset explicitly on the line above.
        var reward = false
        LoadingDialog.show(context)
        // Throws if context is not an Activity, before any dialog or ad work is set up beyond the
        // loading dialog.
        val ad = RewardVideoAd(context as Activity)
        ad.setLoadListener(object : RewardVideoAd.LoadListener {
            override fun onLoad(ad_id: String?) {
                // The !! throws a NullPointerException if the loader reports a null ad id.
                AdStatistics.reportLoad(ad_id!!, 1)
            }
        })
        ad.setListener(object : RewardVideoAd.Listener {
            // Every network's show callback has this same body: cancel the loading dialog and,
            // when tips are on, attach the float layout over the screen.
            override fun onSigmobShow() {
                LoadingDialog.cancel()
                if (isShowTips) {
                    // The container comes from the current top activity, not from context, so the
                    // overlay sits on whichever activity is showing the video.
                    video_contentView =
                        (AppInfoUtils.getTopActivity().window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup?)
                    video_view = LayoutInflater.from(context).inflate(R.layout.float_video_layout, null)
                    video_contentView?.addView(video_view)
                }
            }

            // Removing the overlay first keeps it from staying on screen after the video ends. The
            // award is then claimed only if reward was set during this play.
            override fun onSigmobClose() {
                LoadingDialog.cancel()
                video_contentView?.removeView(video_view)
                if (reward) {
                    AdStatistics.reportReward("", 1)
                    if (isShowTips) {
                        if (click_ad) {
                            // Example: tips shown and the ad clicked gives getBubbleAward("3",
                            // position, 1, rewardType). Without the click, or with tips off,
                            // is_all is 0.
                            getBubbleAward("3", position, 1, rewardType)
                        } else {
                            getBubbleAward("3", position, 0, rewardType)
                        }
                    } else {
                        getBubbleAward("3", position, 0, rewardType)
                    }
                }
            }

            // Clicking records click_ad for the close callback and takes the overlay down at once.
            override fun onSigmobClick() {
                click_ad = true
                video_contentView?.removeView(video_view)
            }

            override fun onGdtShow() {
                LoadingDialog.cancel()
                if (isShowTips) {
                    video_contentView =
                        (AppInfoUtils.getTopActivity().window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup?)
                    video_view = LayoutInflater.from(context).inflate(R.layout.float_video_layout, null)
                    video_contentView?.addView(video_view)
                }
            }

            // Same close rule as above, claiming with ad id "2".
            override fun onGdtAdClose() {
                LoadingDialog.cancel()
                video_contentView?.removeView(video_view)
                if (reward) {
                    AdStatistics.reportReward("", 1)
                    if (isShowTips) {
                        if (click_ad) {
                            getBubbleAward("2", position, 1, rewardType)
                        } else {
                            getBubbleAward("2", position, 0, rewardType)
                        }
                    } else {
                        getBubbleAward("2", position, 0, rewardType)
                    }
                }
            }

            // Same click handling as the other networks.
            override fun onGdtVideoClick() {
                click_ad = true
                video_contentView?.removeView(video_view)
            }

            override fun onKsShow() {
                LoadingDialog.cancel()
                if (isShowTips) {
                    video_contentView =
                        (AppInfoUtils.getTopActivity().window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup?)
                    video_view = LayoutInflater.from(context).inflate(R.layout.float_video_layout, null)
                    video_contentView?.addView(video_view)
                }
            }

            // Same close rule, claiming with ad id "5".
            override fun onKsAdClose() {
                LoadingDialog.cancel()
                video_contentView?.removeView(video_view)
                if (reward) {
                    AdStatistics.reportReward("", 1)
                    if (isShowTips) {
                        if (click_ad) {
                            getBubbleAward("5", position, 1, rewardType)
                        } else {
                            getBubbleAward("5", position, 0, rewardType)
                        }
                    } else {
                        getBubbleAward("5", position, 0, rewardType)
                    }
                }
            }

            override fun onKsVideoClick() {
                click_ad = true
                video_contentView?.removeView(video_view)
            }

            override fun onCsjShow() {
                LoadingDialog.cancel()
                if (isShowTips) {
                    video_contentView =
                        (AppInfoUtils.getTopActivity().window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup?)
                    video_view = LayoutInflater.from(context).inflate(R.layout.float_video_layout, null)
                    video_contentView?.addView(video_view)
                }
            }

            // Same close rule, claiming with ad id "1".
            override fun onCsjAdClose() {
                LoadingDialog.cancel()
                video_contentView?.removeView(video_view)
                if (reward) {
                    AdStatistics.reportReward("", 1)
                    if (isShowTips) {
                        if (click_ad) {
                            getBubbleAward("1", position, 1, rewardType)
                        } else {
                            getBubbleAward("1", position, 0, rewardType)
                        }
                    } else {
                        getBubbleAward("1", position, 0, rewardType)
                    }
                }
            }

            override fun onCsjVideoClick() {
                click_ad = true
                video_contentView?.removeView(video_view)
            }

            override fun onBaiduShow() {
                LoadingDialog.cancel()
                if (isShowTips) {
                    video_contentView =
                        (AppInfoUtils.getTopActivity().window.decorView.rootView.findViewById(android.R.id.content) as ViewGroup?)
                    video_view = LayoutInflater.from(context).inflate(R.layout.float_video_layout, null)
                    video_contentView?.addView(video_view)
                }
            }

            // Same close rule, claiming with ad id "6".
            override fun onBaiduAdClose() {
                LoadingDialog.cancel()
                video_contentView?.removeView(video_view)
                if (reward) {
                    AdStatistics.reportReward("", 1)
                    if (isShowTips) {
                        if (click_ad) {
                            getBubbleAward("6", position, 1, rewardType)
                        } else {
                            getBubbleAward("6", position, 0, rewardType)
                        }
                    } else {
                        getBubbleAward("6", position, 0, rewardType)
                    }
                }
            }

            override fun onBaiduVideoClick() {
                click_ad = true
                video_contentView?.removeView(video_view)
            }

            override fun onSigmobComplete() {
            }

            override fun onGdtVideoComplete() {
            }

            // This is the only complete callback with a body; it clears the loading dialog. The
            // other complete callbacks do nothing.
            override fun onCsjVideoComplete() {
                LoadingDialog.cancel()
            }

            override fun onKsVideoComplete() {
            }

            override fun onBaiduVideoComplete() {
            }

            override fun onSigmobReward(rewardInfo: WindRewardInfo?) {
                // The flag follows the reward info, so a false value leaves the claim off. A null
                // rewardInfo makes the !! throw a NullPointerException.
                reward = rewardInfo?.isReward!!
            }

            override fun onGdtReward() {
                reward = true
            }

            // Besides marking the reward, this network's reward callback also cancels the loading
            // dialog.
            override fun onCsjReward() {
                LoadingDialog.cancel()
                reward = true
            }

            override fun onKsReward() {
                reward = true
            }

            override fun onBaiduReward() {
                reward = true
            }

            // On failure no overlay is added and no award is claimed; the user only sees the
            // dialog close and a toast.
            override fun onFail() {
                LoadingDialog.cancel()
                ToastUtil.showToast("")
            }
        })
        // Both listeners are attached before show() so the callbacks of this play reach them.
        ad.show()
    }

    /**
     * Closes the host activity. It throws if context is null or not an Activity.
     */
    @JavascriptInterface
    fun finish() {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun getZBToken(): String {
        return TokenManager.getZBToken()
    }

    @JavascriptInterface
    fun getZBUserId(): String {
        // The stored id is converted with toString so the page receives text.
        return TokenManager.getZBUseID().toString()
    }

    @JavascriptInterface
    fun gotoWechat() {
        AppOpenUtils.openWechat(context)
    }

    @JavascriptInterface
    fun jumpQQChat(qq: String) {
        // Uses the current foreground activity rather than the constructor context to open the
        // chat.
        AppOpenUtils.openQQChat(ActivityManager.getInstance().currentActivity(), qq)
    }


    @JavascriptInterface
    fun jumpQQGroup(qq: String) {
        AppOpenUtils.openQQGroup2(ActivityManager.getInstance().currentActivity(), qq)
    }

    @JavascriptInterface
    fun getAppId(): String {
        return TokenManager.getAppId()
    }

    @JavascriptInterface
    fun getUserId(): String {
        return TokenManager.getUseID().toString()
    }

    @JavascriptInterface
    fun savePic(imageUrl: String) {
        Thread(Runnable {
            BitmapUtils.saveGallery(BitmapUtils.getBitMap(imageUrl), "officialWechat", true)
        }).start()
    }


    @JavascriptInterface
    fun jumpQQGroup() {
        AppOpenUtils.openQQGroup2(ActivityManager.getInstance().currentActivity(), ConfigManager.qq_number_group)
    }

    @JavascriptInterface
    fun getToken(): String {
        return TokenManager.getToken()
    }

    @JavascriptInterface
    fun resultDialog(type: Int) {
        UiHelper.post {
            WithdrawSuccessDialog.show(
                ActivityManager.getInstance().currentActivity(),
                type,
                object : WithdrawSuccessDialog.WithdrawSuccessDialogListener {
                    override fun showNativeExpress(fl_banner: LinearLayout) {
                        showExpress(fl_banner)
                    }

                    override fun clickDismiss() {
                        webView?.loadUrl("javascript:init()")
                    }
                })
        }
    }

    @JavascriptInterface
    fun jumpRealName() {
        RouterHelper.navigate("/moduleMine/RealNameActivity")
    }

    @JavascriptInterface
    fun playCpAd() {
        UiHelper.post {
            val loader = AwardUserLoader()
            loader.load(
                ActivityManager.getInstance().currentActivity(),
                object : AwardUserLoader.Listener {
                    override fun onFail() {

                    }

                    override fun onCloseAd() {

                    }

                    override fun onAdShow() {

                    }


                })
        }
    }

    @JavascriptInterface
    fun gotojump(path: String) {
        if (path.isEmpty()) {
            return
        }
        when (path) {
            "1" -> {
                RouterHelper.navigate("/moduleInvitation/InvitationActivity")
            }
            "2" -> {
                UiHelper.post {
                    // The loading dialog is shown before the video starts; playVideo's show,
                    // complete, error and close callbacks cancel it. context!! throws inside the
                    // posted block if context is null.
                    LoadingDialog.show(context!!)
                    playVideo()
                }
            }
            "3" -> {
                //抽卡活动
                RouterHelper.navigate("/gameCard/CardActivity")
            }
            "4" -> {
                // Opens the main screen, then posts events 6000 and 6001 in that order for
                // subscribers to react to.
                RouterHelper.navigate("/zaltavia/MainActivity")
                EventBus.getDefault().post(MessageEvent(6000))
                EventBus.getDefault().post(MessageEvent(6001))

            }
            "5" -> {
                //幸运红包
                RouterHelper.navigate("/moduleCoreFindyr/LuckyBagActivity1")
            }
            "6" -> {
                RouterHelper.navigate("/moduleMine/WelfareAnswerActivity", 1)
            }
            "7" -> {
                //看视频
                RouterHelper.navigate("/moduleCoreLorrorix/NewTaskVideoActivity")
            }
            "8" -> {
                RouterHelper.navigate("/moduleMine/AnswerJzjtActivity")
            }
            "9" -> {
                // Codes "9", "10" and "11" close this screen first and then post their event,
                // using the same cast rules as finish().
                finish()
                EventBus.getDefault().post(MessageEvent(13002))
            }
            "10" -> {
                finish()
                EventBus.getDefault().post(MessageEvent(13001))
            }
            "11" -> {
                finish()
                EventBus.getDefault().post(MessageEvent(13003))
            }
            "12" -> {
                //提现
                RouterHelper.navigate("/moduleWithdraw/WithdrawActivity")
            }
            "13" -> {
                RouterHelper.navigate("/moduleCoreFindyr/SearchTask2Activity")
            }
            "14" -> {
                UiHelper.post {
                    // Same loading-then-play sequence as code "2", but through playVideo1, which
                    // reports rewards differently.
                    LoadingDialog.show(context!!)
                    playVideo1()
                }
            }
        }
    }

    @JavascriptInterface
    fun getMessage(str: String):String {
        return str + "world !"
    }

    /**
     * Plays a rewarded video with no award claim. rewarded is set by onReward and checked on
     * close. This version records a show statistic and reports the reward with reportReward, while
     * playVideo1 skips the show record and uses reportVideoReward.
     */
    private fun playVideo() {
        var rewarded = false
        RewardVideoHelper.showVideo(context!!, object : RewardVideoHelper.Listener {
            override fun onReward(isReward: Boolean) {
                rewarded = isReward
            }

            override fun onAdClose(ecpmInfo: String) {
                if (rewarded) {
                    AdStatistics.reportReward("", 1)
                }
                LoadingDialog.cancel()
                // The page refresh runs 1000 ms after close whether or not a reward was earned.
                postDelayed(1000){
                    webView?.loadUrl("javascript:init()")
                }
            }

            override fun onAdShow() {
                LoadingDialog.cancel()
                AdStatistics.recordShow()
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdSkip() {
            }

            override fun onAdComplete() {
                LoadingDialog.cancel()
            }

            override fun onError() {
                LoadingDialog.cancel()
            }
        })
    }

    /**
     * Same flow as playVideo except for the statistics calls; gotojump code "14" is the only
     * caller.
     */
    private fun playVideo1() {
        var rewarded = false
        RewardVideoHelper.showVideo(context!!, object : RewardVideoHelper.Listener {
            override fun onReward(isReward: Boolean) {
                rewarded = isReward
            }

            override fun onAdClose(ecpmInfo: String) {
                if (rewarded) {
                    AdStatistics.reportVideoReward()
                }
                LoadingDialog.cancel()
                postDelayed(1000){
                    webView?.loadUrl("javascript:init()")
                }
            }

            override fun onAdShow() {
                LoadingDialog.cancel()
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdSkip() {
            }

            override fun onAdComplete() {
                LoadingDialog.cancel()
            }

            override fun onError() {
                LoadingDialog.cancel()
            }
        })
    }

    @JavascriptInterface
    fun bindwx() {
        ShareUtils.authorize(
            ActivityManager.getInstance().currentActivity() as FragmentActivity,
            SHARE_MEDIA.WEIXIN,

            object : UMAuthListener {
                override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
                    Log.e("data", data.toString())
                    val wxOpenId = data["openid"]
                    val wxNickName = data["name"]
                    val wxPortrait = data["profile_image_url"]
                    // Only the exact value "男" maps to 1. Any other value, including a missing
                    // gender key (null), maps to 2.
                    val wxSex = if (data["gender"] == "男") 1 else 2
                    val wxCode = data["unionid"]
                    val bindwechatcodeReq = BindWechatCodeReq(wxOpenId, wxNickName, wxPortrait, wxSex, wxCode)
                    val json = RetrofitManager.getInstance().getParams(bindwechatcodeReq)
                    val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
                    val codeGen = json + json.length
                    val codeMd5 = MD5Coder.encode(codeGen)
                    val bindWechatCodeApi =
                        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                    bindWechatCodeApi.bindWxCode(codeMd5, body)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(object : BaseObserver<RespDTO<BusDataDTO<BindWechatCodeData>>>() {
                            override fun onNext(t: RespDTO<BusDataDTO<BindWechatCodeData>>) {
                                // Comparing with == true treats a null reload the same as false.
                                // Reload clears the token and opens re-login with the portrait
                                // URL; otherwise the success toast is shown and the page
                                // refreshed.
                                if (t.data.busData.reload == true) {
                                    TokenManager.saveToken("")
                                    RouterHelper.navigate(
                                        "/moduleWithdraw/RestartLoginActivity",
                                        wxPortrait
                                    )
                                } else {
                                    ToastUtil.showToast("恭喜绑定成功，可发起${ReplaceLetterUtils.replaceText("")}${ReplaceLetterUtils.replaceText("")}")
                                    webView?.loadUrl("javascript:init()")
                                }
                            }
                        })
                }

                override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                }

                override fun onStart(p0: SHARE_MEDIA?) {

                }
            }
        )
    }

    @JavascriptInterface
    fun clickWithdrawBubble() {
        val json = RetrofitManager.getInstance().getParams(BubbleTypeReq(1))
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), json)
        val codeGen = json + json.length
        val codeMd5 = MD5Coder.encode(codeGen)
        val bubbleConfigApi =
            RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
        bubbleConfigApi.acquireBubbleConfig(codeMd5, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<BusDataDTO<BubbleConfigData>>>() {
                override fun onNext(t: RespDTO<BusDataDTO<BubbleConfigData>>) {
                    val bubbleConfig = t.data.busData
                    Log.e("", "" + bubbleConfig.rewardType)
                    when (bubbleConfig.rewardType) {
                        -1 -> {
                            // For -1 the claim is sent with rewardType 1 rather than the value
                            // received.
                            playBubbleVideo(context!!, false, 0, 1)
                        }
                        0 -> {
                            // The direct claim only goes out when DoubleClick.isFastClick()
                            // returns true.
                            if (DoubleClick.isFastClick()) {
                                getBubbleAward("0", 0, 0, bubbleConfig.rewardType)
                            }
                        }
                        1 -> {
                            playBubbleVideo(context!!, true, 0, bubbleConfig.rewardType)
                        }
                        2 -> {
                            RouterHelper.navigate("/moduleMine/SkinBubbleJszActivity")
                        }
                        3 -> {
                            RouterHelper.navigate("/moduleCoreVideo/DrawVideoSkinBubbleActivity")
                        }
                        4 -> {
                            RouterHelper.navigate("/moduleMine/SkinBubbleTtzActivity")
                        }
                        5 -> {
                            RouterHelper.navigate("/moduleMine/SkinBubbleDdzActivity")
                        }
                    }
                }
            })
    }

    /**
     * Sends BubbleCompleteReq built as (position, rewardType, ad_id, is_all), an order that
     * differs from this method's parameters. Only coin_status -3, -2, 0 and -1 are handled; other
     * values show nothing.
     */
    fun getBubbleAward(ad_id: String, position: Int, is_all: Int, rewardType: Int) {
        val awardParams = RetrofitManager.getInstance()
            .getParams(BubbleCompleteReq(position, rewardType, ad_id, is_all))
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), awardParams)
        val codeGen = awardParams + awardParams.length
        val codeMd5 = MD5Coder.encode(codeGen)
        val bubbleAwardApi =
            RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
        bubbleAwardApi.completeBubbleAward(codeMd5, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<WelfareResultInfoData>>() {
                override fun onNext(t: RespDTO<WelfareResultInfoData>) {
                    when (t.data.busData.coin_status) {
                        -3 -> {
                            ToastUtil.showToast("今日已抢完，请明日再来")
                        }
                        -2, 0 -> {
                            // For -2 and 0 the coin amount is shown in a dialog, which fills its
                            // four ad frames through the four-frame showExpress. This needs a
                            // non-null context.
                            AccountDialog3_2.show(
                                context!!,
                                1,
                                t.data.busData.coin,
                                object : AccountDialog3_2.AccountDialog3_2Listener {

                                    override fun showNativeExpress(
                                        fl_layout: FrameLayout,
                                        fl_container: FrameLayout,
                                        fl_layout_csj: FrameLayout,
                                        fl_container_csj: FrameLayout
                                    ) {
                                        showExpress(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
                                    }

                                    override fun complete() {

                                    }
                                })
                        }
                        -1 -> {
                            ToastUtil.showToast("")
                        }
                    }
                }
            })
    }

    /**
     * Creates a new DialogNativeExpressManager on the current activity for each call. Its
     * listeners are empty, so loading and placing the ad into the frames is left to the manager's
     * show.
     */
    fun showExpress(fl_layout: FrameLayout, fl_container: FrameLayout, fl_layout_csj: FrameLayout, fl_container_csj: FrameLayout) {
        val dialogNativeExpressManager =
            DialogNativeExpressManager(ActivityManager.getInstance().currentActivity())
        dialogNativeExpressManager.setLoadListener(object : DialogNativeExpressManager.LoadListener {
            override fun onLoad(ad_id: String?) {
            }
        })
        dialogNativeExpressManager.setAdListener(object : DialogNativeExpressManager.AdListener {
            override fun fail() {
            }

            override fun onGdtSuccess() {
            }

            override fun onCsjSuccess(expressAd: TTNativeExpressAd?) {
            }
        })
        dialogNativeExpressManager.show(fl_layout, fl_container, fl_layout_csj, fl_container_csj)
    }

    /**
     * Sizes the banner row to the screen width minus 30 dp before loading, so the ad is requested
     * at the width it will occupy. Example: a 1080 px screen at density 3 gives 1080 − 90 = 990
     * px.
     */
    fun showExpress(fl_banner: LinearLayout) {
        val expressAdWidth = ActivityManager.getInstance()
            .currentActivity().resources.displayMetrics.widthPixels - DensityUtils.dp2px(30f)
        val layoutParams = fl_banner.layoutParams
        layoutParams.width = expressAdWidth
        fl_banner.layoutParams = layoutParams
        BannerAdLoader.BannerLoader.load(
            ActivityManager.getInstance().currentActivity(),
            fl_banner,
            expressAdWidth,
            object : BannerAdLoader.Listener {
                override fun onSuccess(banner: com.anythink.nativead.api.ATNative?) {
                    // The row is shown only once an ad arrives and hidden on error, so a failed
                    // load leaves no empty gap.
                    fl_banner.visibility = View.VISIBLE
                }

                override fun onError() {
                    fl_banner.visibility = View.GONE
                }
            })
    }

    @JavascriptInterface
    fun toastMessage(message: String) {
        Log.i("toastMessage", "传递过来的值是： $message")
    }

    @JavascriptInterface
    fun gotask() {
        // Tries the store packages from top to bottom on a UI post. Only the first installed
        // package's branch calls jump; if none match, nothing happens.
        UiHelper.post { when {
            AppInfoUtils.isAppInstalled(context, "" ) -> {
                jump("", "")
            }
            AppInfoUtils.isAppInstalled(context, "com.oppo.market") -> {
                jump("com.oppo.market", "oppo")
            }
            AppInfoUtils.isAppInstalled(context, "") -> {
                jump("", "vivo")
            }
            AppInfoUtils.isAppInstalled(context, "") -> {
                jump("", "")
            }
            AppInfoUtils.isAppInstalled(context, "com.tencent.android.qqdownloader") -> {
                jump("com.tencent.android.qqdownloader", "")
            }
        } }
    }

    /**
     * Needs at least one of the two device ids and returns silently only when both are empty. It
     * then fetches a task list with arguments 1 and 200 and opens the detail screen of the first
     * remaining task whose desc equals name. The loading dialog is cancelled on every path:
     * success with or without a match, error callback and thrown exception.
     */
    fun jump(market_package: String, name: String) {
        if (TextUtils.isEmpty(DeviceIdUtils.getOaid()) && TextUtils.isEmpty(DeviceUtils.getDeviceId())) {
            return
        }
        LoadingDialog.show(context!!)
        try {
            val dataHelper = ApiDataHelper.getInstance(com.zaltavia.utils.Utils.getAppContext());
            dataHelper?.getTaskList(
                com.zaltavia.utils.Utils.getAppContext(),//上下文
                1,
                200,
                object : ApiDataCallBack<ClientSampleTaskDataList>() {
                    @Throws(MokuException::class)
                    override fun success(
                        code: Int,
                        result: ClientSampleTaskDataList
                    ) {
                        // Example: of three tasks, where one is cpl and one has taskType 1, only
                        // the third remains to be matched.
                        val list = result.list.filterNot { it: ClientSampleTaskData ->
                            it.cpl || it.easy || it.taskType == 1
                        }//排除 cpl、easy 以及 taskType 为 1 的任务
                        if (list.isNotEmpty()) {
                            // find returns the first match or null; with null the dialog is just
                            // cancelled and nothing opens.
                            val task = list.find { it.desc == name }
                            task?.let {
                                if (it.cpl) {
                                    // Both detail screens cast context to Activity, so they throw
                                    // if it is not one.
                                    MokuHelper.startMokuCPLDetailActivity(
                                        context as Activity,
                                        it.taskDataId,
                                        null
                                    )
                                } else {
                                    MokuHelper.startMokuDetailActivity(
                                        context as Activity,
                                        it.taskType,
                                        it.taskDataId
                                    )
                                }
                                LoadingDialog.cancel()
                                return
                            }
                            LoadingDialog.cancel()
                            return
                        }
                        LoadingDialog.cancel()
                    }

                    override fun error(code: Int, msg: String?) {
                        LoadingDialog.cancel()
                    }
                }
            )
        } catch (e: Exception) {
            LoadingDialog.cancel()
        }
    }

    @JavascriptInterface
    fun jumpPay(type: Int) {
        // 0 opens the balance screen; any other value opens the deposit screen.
        if (type == 0) {
            RouterHelper.navigate("/moduleMine/ZbPayBalanceActivity")
        } else {
            RouterHelper.navigate("/moduleMine/ZbPayDepositActivity")
        }
    }

    companion object {
        const val key: String = "YOUR_SECRET_KEY"
    }
}
