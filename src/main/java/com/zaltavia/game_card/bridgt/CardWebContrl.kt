/*
 * Connects a web page in an X5WebView to native features: the page calls the @JavascriptInterface
 * methods to play a rewarded video ad, open a share dialog, read session values, close the
 * activity or open WeChat. Construction starts a share-info request, whose response is kept in
 * busData and rendered on a new thread into the poster in shareBitmap, after which isGetShareInfo
 * becomes true. The dialog listener calls share, which fetches first while that flag is false, so
 * a tap before the poster is ready still shares. After a rewarded ad, mType picks which JavaScript
 * callback the page receives.
 */
package com.zaltavia.game_card.bridgt

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_invitation.data.ShareContentData
import com.zaltavia.utils.AppOpenUtils
import com.zaltavia.utils.CopyUtils
import com.zaltavia.utils.bitmap.BitmapUtils
import com.zaltavia.utils.bitmap.WatermarkUtils
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.LoadingDialog
import com.zaltavia.view.dialog.RecipePunchCardShareDialog
import com.zaltavia.view.webview.X5WebView

import qrcode.core.encode.util.QrCodeUtils

import shared.base.frame.core.stats.AdStatistics
import common.core.base.lib.thread.UiHelper
import app.modules.common.util.manager.ActivityManager
import app.base.BaseObserver
import common.core.invitation.api.InvitationService
import app.lorrorix.common.ad.AdLoader
import common.core.share.ShareUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * context is cast to Activity or FragmentActivity without checks, and playVideo's path asserts it
 * non-null, so it must be a non-null FragmentActivity for every path to work.
 */
class CardWebContrl(private val context: Context?, val webView: X5WebView?) {
    /**
     * Becomes true only after the poster bitmap is built, and false again on a request or
     * rendering error, so the next share retries the request.
     */
    private var isGetShareInfo = false
    var busData: ShareContentData.BusData? = null
    var shareBitmap: Bitmap? = null
    companion object{
        const val key = "YOUR_SECRET_KEY"
    }

    private val listener = object : RecipePunchCardShareDialog.OnShareClickListener {
        override fun onShareWeCircle() {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        override fun onShareWechat() {
            share(SHARE_MEDIA.WEIXIN)
        }

    }
    init {
        getShareInfo(false)
    }
    /**
     * With data cached, wechat_type 1 copies the text to the clipboard and shares the poster
     * image; any other value, including a null busData, shares a link card from the card title,
     * subtitle, link and moments logo.
     */
    private fun share(type: SHARE_MEDIA){
        if (!isGetShareInfo){
            getShareInfo(true,type)
        }else{
            if (busData?.wechat_type==1){
                val text = busData?.wechat_detail?.text?:""
                CopyUtils.copyText(text)
                ShareUtils.share(context as FragmentActivity,shareBitmap,type)
            }else{
                ShareUtils.share(context as FragmentActivity,busData?.wechat_detail?.card_title,busData?.wechat_detail?.card_sub_title,busData?.wechat_detail?.link,"http://upload.example/${busData?.wechat_moments_detail?.logo}",type)
            }
        }
    }

    /**
     * isShow false only caches busData and the poster, as init does; true also shares to ShareType
     * once the poster is ready. The signature is the MD5 of params followed by its own length, so
     * params "{}" is hashed as "{}2".
     */
    fun getShareInfo(isShow:Boolean,ShareType:SHARE_MEDIA = SHARE_MEDIA.WEIXIN) {
        val params = RetrofitManager.getInstance().getParams(null)

        val body =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val signature = MD5Coder.encode(params + params.length)
        RetrofitManager.getInstance().getmRetrofit().create(InvitationService::class.java).shareInfo(signature, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<ShareContentData>>() {
                override fun onError(e: Throwable) {
                    isGetShareInfo = false
                    super.onError(e)
                }

                @SuppressLint("CheckResult")
                override fun onNext(t: RespDTO<ShareContentData>) {
                    busData = t.data.busData
                    val imgurl = "http://upload.example/" + busData?.wechat_detail?.img
                    // The QR code carries the link plus the invite code as uid and the app id, for
                    // example link?uid=ABC&app_id=7.
                    var urlString = busData?.wechat_detail?.link + "?uid=" + busData?.wechat_detail?.show_invite_code + "&app_id=" + TokenManager.getAppId()
                    var text = busData?.wechat_detail?.show_invite_code.toString() + ""
                    // Poster image with the link's QR code merged in and the invite code stamped on it
                    val imgSrcOb = Observable.create<Bitmap> {
                        // The poster is downloaded and a 200-size QR code is merged onto it at
                        // 115,1035, which is why this runs on a new thread rather than the main
                        // one.
                        var bitmap = BitmapUtils.mergeBitmap(BitmapUtils.getBitMap(imgurl), QrCodeUtils.createQrCode(urlString, 200), 115f, 1035f, 1f)
                        // The invite code is stamped onto the poster at 381,1199 in size 28.
                        bitmap = WatermarkUtils.mark(bitmap, text, 28, runCatching { Color.parseColor("") }.getOrDefault(Color.BLACK), 255, 381F, 1199F, false, false)
                        it.onNext(bitmap)
                    }
                    // The flag, the bitmap and any share call are set on the main thread; a
                    // rendering error only resets the flag.
                    imgSrcOb.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            isGetShareInfo = true
                           shareBitmap = it
                            if (isShow){
                                if (busData?.wechat_type==1){
                                    val text = busData?.wechat_detail?.text?:""
                                    CopyUtils.copyText(text)
                                    ShareUtils.share(context as FragmentActivity,shareBitmap,ShareType)
                                }else{
                                    ShareUtils.share(context as FragmentActivity,busData?.wechat_detail?.card_title,busData?.wechat_detail?.card_sub_title,busData?.wechat_detail?.link,"http://upload.example/${busData?.wechat_moments_detail?.logo}",ShareType)
                                }
                            }
                        }, { isGetShareInfo = false })

                }
            })
    }

    /**
     * Kept from the page call so the ad callbacks, which fire later, know which JavaScript
     * function to run.
     */
    var mType: Int? =1
    /**
     * The page calls this off the UI thread, so the loading dialog and the ad load are posted to
     * the UI thread.
     */
    @JavascriptInterface
    fun punchCardDerectPlayVideo(type: Int) {
        Log.e("XXXXXXXXX","111111111")
        Log.e("XXXXXXXXX","$type")
        mType = type
        UiHelper.post {
            LoadingDialog.show(context!!)
            playVideo(mType!!)
        }
    }
 /**
  * Shows the share dialog on the UI thread; its buttons share to WeChat moments or a WeChat chat
  * through share.
  */
 @JavascriptInterface
    fun alertPunchCardShareDailog() {
     Log.e("XXXXXXXXX","2222222")
        UiHelper.post {
            RecipePunchCardShareDialog.show(context as Activity, listener)
        }
    }

    /*
 * 播放视频
 */
    private fun playVideo(type: Int) {
        // The ad is loaded against the current foreground activity rather than context.
        mType = type
        val activity = ActivityManager.getInstance().currentActivity()
        val loader = AdLoader(activity)
        loader.setLoadListener(object : AdLoader.AdLoadCallback {
            override fun onLoad(ad_id: String?) {
                AdStatistics.reportLoad(ad_id!!, 1)
            }
        })
        loader.setCallback(object : AdLoader.Callback {
            override fun onRsSuccess() {
                AdStatistics.reportReward("", 1)
                // Type 1 runs betCallback, 2 continueCallback and 3 signCallback in the page; any
                // other type runs nothing. Each ad network's success callback repeats this
                // mapping.
                when (mType) {
                    1 -> webView?.loadUrl("javascript:betCallback()")
                    2 -> webView?.loadUrl("javascript:continueCallback()")
                    3 -> webView?.loadUrl("javascript:signCallback()")
                }
            }

            override fun onGdtSuccess() {
                AdStatistics.reportReward("", 1)
                when (mType) {
                    1 -> webView?.loadUrl("javascript:betCallback()")
                    2 -> webView?.loadUrl("javascript:continueCallback()")
                    3 -> webView?.loadUrl("javascript:signCallback()")
                }
            }

            override fun onSigmobSuccess() {
                AdStatistics.reportReward("", 1)
                when (mType) {
                    1 -> webView?.loadUrl("javascript:betCallback()")
                    2 -> webView?.loadUrl("javascript:continueCallback()")
                    3 -> webView?.loadUrl("javascript:signCallback()")
                }
            }

            override fun onCsjSuccess() {
                AdStatistics.reportReward("", 1)
                when (mType) {
                    1 -> webView?.loadUrl("javascript:betCallback()")
                    2 -> webView?.loadUrl("javascript:continueCallback()")
                    3 -> webView?.loadUrl("javascript:signCallback()")
                }
            }

            override fun onReward() {

            }

            // Each show callback closes the loading dialog opened in punchCardDerectPlayVideo and
            // records the impression; fail closes it without calling the page.
            override fun onRsShow() {
                LoadingDialog.cancel()
                AdStatistics.recordShow()
            }

            override fun onGdtShow() {
                LoadingDialog.cancel()
                AdStatistics.recordShow()
            }

            override fun onSigmobShow() {
                LoadingDialog.cancel()
                AdStatistics.recordShow()
            }

            override fun onCsjShow() {
                LoadingDialog.cancel()
                AdStatistics.recordShow()
            }

            override fun fail() {
                LoadingDialog.cancel()
            }
        })
        loader.load()
    }

    /**
     * These getters let the page read the session values held by TokenManager; getUserId returns
     * the id as text.
     */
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
        return TokenManager.getUseID().toString()
    }

    /**
     * Ends the hosting activity, so context must be an Activity.
     */
    @JavascriptInterface
    fun finish() {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun gotoWechat() {
        AppOpenUtils.openWechat(context)
    }


}
