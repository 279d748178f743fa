/*
 * Bridges an X5WebView page to native invitation and sharing features: the @JavascriptInterface
 * methods can be called from the page's JavaScript, and they return tokens, IDs and clipboard text
 * or start navigation, dialogs and WeChat binding. Every backend call follows one pattern. It
 * builds JSON params through RetrofitManager, wraps them in a request body, signs them with MD5
 * and subscribes through the shared RxAdapter transformers. Construction prefetches share info
 * into busData, shareBitmap and isGetShareInfo, and the recipe dialog's listener later reuses that
 * cached state. Many paths cast context, so it must be an Activity, and a FragmentActivity for
 * sharing.
 */
package com.zaltavia.module_invitation.bridgt

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.BindWechatCodeData
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.api.dto.BindWechatCodeReq
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_invitation.data.InvitationContentData
import com.zaltavia.module_invitation.data.InvitationContentNewData
import com.zaltavia.module_invitation.data.ShareContentData
import com.zaltavia.utils.AppOpenUtils
import com.zaltavia.utils.CopyUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.bitmap.BitmapUtils
import com.zaltavia.utils.bitmap.WatermarkUtils
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.InvitationFaceShareDialog
import com.zaltavia.view.dialog.InvitationShareDialog
import com.zaltavia.view.dialog.InvitationShareDialog1
import com.zaltavia.view.dialog.RecipeShareDialog
import com.zaltavia.view.webview.X5WebView
import qrcode.core.encode.util.QrCodeUtils
import app.task.navigation.TaskNavigator
import common.core.base.lib.thread.UiHelper
import app.modules.common.util.manager.ActivityManager
import app.common.router.RouterHelper
import app.base.BaseObserver
import common.core.invitation.api.InvitationService
import common.core.share.ShareUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * js交互
 */
class InvitationWebContrl(private val context: Context?, val webView: X5WebView?) {
    /**
     * Poster built in getShareInfo from the background image, a QR code of the invite link and the
     * invite-code text. share uses it instead of refetching while isGetShareInfo is true.
     */
    var shareBitmap: Bitmap? = null
    /**
     * Latest share-info payload. It is assigned in onNext before the poster is drawn, so it can be
     * non-null while shareBitmap is still null.
     */
    var busData: ShareContentData.BusData? = null
    /**
     * Set to true only after the poster bitmap exists. It goes back to false on a request error or
     * a failed bitmap, and share checks it to choose between the cache and a new fetch.
     */
    private var isGetShareInfo = false

    /**
     * Runs during construction with isShow false, so the poster is cached but nothing is copied or
     * shared yet.
     */
    init {
        getShareInfo(false)
    }

    companion object {
        const val key = "YOUR_SECRET_KEY"
    }


    /**
     * 复制邀请链接
     */
    fun copyInvitationLink() {
        // Asks the new-format endpoint for invitation content and copies its share_url to the
        // clipboard before the toast. On failure BaseObserver handles the error and nothing is
        // copied.
        val mInvitationService =
            RetrofitManager.getInstance().getmRetrofit().create(InvitationService::class.java)
        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // The sign is the MD5 of the params string followed by its character count. A 20-character
        // params string is hashed as params + "20", so body and sign must come from the same
        // string.
        val sign = MD5Coder.encode(params + params.length)
        mInvitationService.invitationContentNew(sign, body)
            ?.compose(RxAdapter.schedulersTransformer())
            ?.compose(RxAdapter.exceptionTransformer())
            ?.subscribe(object : BaseObserver<RespDTO<InvitationContentNewData>>() {

                override fun onNext(data: RespDTO<InvitationContentNewData>) {
                    CopyUtils.copyText(data.data.busData.share_url)
                    ToastUtil.showToast("复制链接成功")
                }
            })

    }

    /**
     * 获取邀请内容并分享
     */
    private fun getInvitationContent(shareType: SHARE_MEDIA) {
        val mInvitationService =
            RetrofitManager.getInstance().getmRetrofit().create(InvitationService::class.java)
        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)
        // Old-format endpoint: title, content and logo sit under invitation_content, unlike the
        // flat fields read in getInvitationContent1.
        mInvitationService.invitationContent(sign, body)?.compose(RxAdapter.schedulersTransformer())
            ?.compose(RxAdapter.exceptionTransformer())?.subscribe(object :
                BaseObserver<RespDTO<InvitationContentData>>() {

                override fun onNext(data: RespDTO<InvitationContentData>) {
                    // The logo is a relative path prefixed with the image host. Sharing needs
                    // context to be a FragmentActivity.
                    ShareUtils.share(
                        context as FragmentActivity,
                        data.data.busData.invitation_content.title,
                        data.data.busData.invitation_content.content,
                        data.data.busData.share_url,
                        "http://images.example/" + data.data.busData.invitation_content.logo,
                        shareType
                    )
                }
            })
    }

    /**
     * 获取新版邀请内容并分享
     */
    private fun getInvitationContent1(shareType: SHARE_MEDIA) {
        val mInvitationService =
            RetrofitManager.getInstance().getmRetrofit().create(InvitationService::class.java)
        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)
        // Same endpoint as copyInvitationLink. Here title, desc and logo are read directly from
        // busData.
        mInvitationService.invitationContentNew(sign, body)?.compose(RxAdapter.schedulersTransformer())
            ?.compose(RxAdapter.exceptionTransformer())?.subscribe(object :
                BaseObserver<RespDTO<InvitationContentNewData>>() {

                override fun onNext(data: RespDTO<InvitationContentNewData>) {
                    ShareUtils.share(
                        context as FragmentActivity,
                        data.data.busData.title,
                        data.data.busData.desc,
                        data.data.busData.share_url,
                        "http://images.example/" + data.data.busData.logo,
                        shareType
                    )
                }
            })
    }

    /**
     * 获取分享信息并生成分享图
     */
    fun getShareInfo(isShow: Boolean, shareType: SHARE_MEDIA = SHARE_MEDIA.WEIXIN) {
        // Fetches share info and draws the poster away from the main thread. When isShow is true
        // it shares once the poster is ready; shareType defaults to WeChat.
        val mInvitationService =
            RetrofitManager.getInstance().getmRetrofit().create(InvitationService::class.java)
        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)
        mInvitationService.shareInfo(sign, body)?.compose(RxAdapter.schedulersTransformer())
            ?.compose(RxAdapter.exceptionTransformer())?.subscribe(object :
                BaseObserver<RespDTO<ShareContentData>>() {

                // Clearing the flag makes the next share call fetch again instead of assuming
                // cached data.
                override fun onError(e: Throwable) {
                    isGetShareInfo = false
                    super.onError(e)
                }

                // The Disposable of the inner poster subscription is not kept, which is what the
                // CheckResult suppression allows.
                @SuppressLint("CheckResult")
                override fun onNext(data: RespDTO<ShareContentData>) {
                    busData = data.data.busData
                    // String concatenation with a null field yields the text "null", so missing
                    // wechat_detail data gives a path ending in "null" rather than an exception.
                    val imgUrl = "http://images.example/" + busData?.wechat_detail?.img
                    // Appends the invite code and app id as query parameters. For example, link L,
                    // code 123 and app id 7 give L?uid=123&app_id=7.
                    val shareLink =
                        busData?.wechat_detail?.link + "?uid=" + busData?.wechat_detail?.show_invite_code + "&app_id=" + TokenManager.getAppId()
                    // The text drawn onto the poster is the label followed by show_invite_code.
                    val inviteCode = "邀请码：" + busData?.wechat_detail?.show_invite_code
                    // Downloads the background by URL and merges in a QR code that encodes
                    // shareLink. It then draws inviteCode in white through WatermarkUtils, with
                    // every size and position passed as a fixed constant.
                    val observable: Observable<Bitmap> = Observable.create { e ->
                        e.onNext(
                            WatermarkUtils.mark(
                                BitmapUtils.mergeBitmap(
                                    BitmapUtils.getBitMap(imgUrl),
                                    QrCodeUtils.createQrCode(shareLink, 200),
                                    115f,
                                    1035f,
                                    1f
                                ), inviteCode,
                                28,
                                Color.parseColor("#FFFFFF"),
                                255,
                                381f,
                                1199f,
                                false,
                                false
                            )!!
                        )
                    }
                    // getBitMap loads the image over the network, so the work runs on a new
                    // thread. The result returns to the main thread, where sharing and clipboard
                    // calls happen, and the error lambda leaves isGetShareInfo false.
                    observable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap ->
                            isGetShareInfo = true
                            shareBitmap = bitmap

                            // When wechat_type is 1, the copy text goes to the clipboard and the
                            // poster image is shared. Any other value shares a link card built
                            // from card_title, card_sub_title, link and the moments logo; share
                            // repeats this choice for cached data.
                            if (isShow) {
                                if (busData != null && busData?.wechat_type == 1) {
                                    CopyUtils.copyText(busData?.wechat_detail?.text ?: "")
                                    ShareUtils.share(context as FragmentActivity, bitmap, shareType)
                                } else {
                                    ShareUtils.share(
                                        context as FragmentActivity,
                                        busData?.wechat_detail?.card_title,
                                        busData?.wechat_detail?.card_sub_title,
                                        busData?.wechat_detail?.link,
                                        "http://images.example/" + busData?.wechat_moments_detail?.logo,
                                        shareType
                                    )
                                }
                            }
                        }, { isGetShareInfo = false })
                }
            })
    }

    /**
     * Android runs JavascriptInterface calls on a WebView background thread, not the main thread,
     * so these getters only read TokenManager values.
     */
    @JavascriptInterface
    fun getToken(): String {
        return TokenManager.getToken()
    }

    @JavascriptInterface
    fun getZBToken(): String {
        return TokenManager.getZBToken()
    }

    @JavascriptInterface
    fun getZBUserId(): String {
        // The numeric ID is converted to a string before it is handed to JavaScript.
        return TokenManager.getZBUseID().toString()
    }

    /**
     * 跳转支付页
     * @param type 0:余额，其他:押金
     */
    @JavascriptInterface
    fun jumpPay(type: Int) {
        // Type 0 opens the balance payment page; every other value opens the deposit page.
        if (type == 0) {
            RouterHelper.navigate("/moduleMine/ZbPayBalanceActivity")
        } else {
            RouterHelper.navigate("/moduleMine/ZbPayDepositActivity")
        }
    }

    /**
     * 绑定微信
     */
    fun bindWechatByUnionId() {
        // Authorization runs against the activity currently on top in ActivityManager, not against
        // context.
        val activity = ActivityManager.getInstance().currentActivity()
        ShareUtils.authorize(activity as FragmentActivity,
            SHARE_MEDIA.WEIXIN,
            object : UMAuthListener {
                override fun onComplete(
                    share_media: SHARE_MEDIA?,
                    action: Int,
                    map: MutableMap<String, String>
                ) {
                    // Fields come from the UMAuthListener result map. A missing key gives null,
                    // which is passed through into BindWechatCodeReq.
                    val openId = map.get("openid")
                    val nickname = map.get("name")
                    val headImgUrl = map.get("profile_image_url")
                    // Only the exact string "男" maps to 1; every other value, including null, maps
                    // to 2.
                    val gender = if (map.get("gender") == "男") 1 else 2
                    val unionId = map.get("unionid")
                    // Params carry the WeChat profile and are signed the same way as the
                    // invitation requests.
                    val params = RetrofitManager.getInstance()
                        .getParams(BindWechatCodeReq(openId, nickname, headImgUrl, gender, unionId))
                    val body = RequestBody.create(
                        MediaType.get(RetrofitManager.JsonMediaType),
                        params
                    )
                    val sign =
                        MD5Coder.encode(params + params.length)

                    RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                        .bindWxCode(sign, body)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(object : BaseObserver<RespDTO<BusDataDTO<BindWechatCodeData>>>() {
                            override fun onNext(t: RespDTO<BusDataDTO<BindWechatCodeData>>) {
                                // When the server sets reload, the token is cleared,
                                // LucencyActivity is opened and the top activity is finished.
                                // Otherwise the page is told by calling its handleReceive()
                                // function.
                                if (t.data.busData.reload) {
                                    TokenManager.saveToken("")
                                    RouterHelper.navigate("/zaltavia/LucencyActivity")
                                    ActivityManager.getInstance().currentActivity().finish()
                                } else {
                                    webView?.loadUrl("javascript:handleReceive()")
                                }
                            }
                        })
                }

                // Cancel, error and start are ignored, so the page gets no callback unless
                // authorization completes.
                override fun onCancel(share_media: SHARE_MEDIA?, action: Int) {
                }

                override fun onError(
                    share_media: SHARE_MEDIA?,
                    action: Int,
                    throwable: Throwable?
                ) {
                }

                override fun onStart(share_media: SHARE_MEDIA?) {}
            })
    }

    @JavascriptInterface
    fun getMessage(s: String): String {
        // Echoes the input with "world !" appended, so "hello " returns "hello world !".
        return "${s}world !"
    }

    @JavascriptInterface
    fun toastMessage(toastStr: String) {
        // Only writes to logcat; nothing is shown on screen.
        Log.i("toastMessage", "传递过来的值是： $toastStr")
    }

    @JavascriptInterface
    fun getCopyContent(): String {
        return CopyUtils.getCopyContent()
    }


    @JavascriptInterface
    fun getUserId(): String {
        return TokenManager.getUseID().toString()
    }

    @JavascriptInterface
    fun getAppId(): String {
        return TokenManager.getAppId()
    }


    @JavascriptInterface
    fun openWX() {
        // openWX and gotoWechat make the same call and behave identically.
        AppOpenUtils.openWechat(context)
    }

    @JavascriptInterface
    fun finish() {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun alertShareDialog() {
        // Posted to the UI thread because bridge calls arrive on a background thread. Both buttons
        // of the dialog go through listener to share.
        UiHelper.post {
            RecipeShareDialog.show(
                context as Activity,
                listener
            )
        }
    }

    @JavascriptInterface
    fun jumpZbTaskDetail(id: String) {
        // Forwards the page's id with constant values for the other arguments.
        TaskNavigator.getInstance().jumpTask(id, 0, 0, "0")
    }

    @JavascriptInterface
    fun gotoWechat() {
        AppOpenUtils.openWechat(context)
    }

    @JavascriptInterface
    fun bindWechat() {
        // Exposes bindWechatByUnionId to JavaScript, which cannot call it directly because it
        // lacks the annotation.
        bindWechatByUnionId()
    }

    /**
     * 唤起分享弹窗（含复制链接）
     */
    @JavascriptInterface
    fun openShareDialog1(url: String) {
        // url is logged and later handed to the face-to-face dialog. That dialog both displays it
        // and decodes the part after the first comma for saving.
        Log.e("XXXXXX", "1、$url")
        // This dialog uses the new-format content and adds a copy-link action; openShareDialog
        // uses the old format and has no copy option.
        UiHelper.post {
            InvitationShareDialog1.show(context as Activity,
                object : InvitationShareDialog1.OnShareClickListener {
                    override fun onShareWechat() {
                        getInvitationContent1(SHARE_MEDIA.WEIXIN)
                    }

                    override fun onShareQq() {
                        getInvitationContent1(SHARE_MEDIA.QQ)
                    }

                    override fun onCopy() {
                        copyInvitationLink()
                    }

                    override fun onShareFace() {
                        // Posts again so the face-to-face dialog is shown through the UI thread
                        // queue.
                        UiHelper.post {
                            openFaceToFaceDialog1(url)

                        }
                    }
                })
        }
    }

    /**
     * 唤起分享弹窗
     */
    @JavascriptInterface
    fun openShareDialog(url: String) {
        Log.e("XXXXXX", "1、$url")
        // Must run on the UI thread for the same reason as openShareDialog1.
        UiHelper.post {
            InvitationShareDialog.show(context as Activity,
                object : InvitationShareDialog.OnShareClickListener {
                    override fun onShareWechat() {
                        getInvitationContent(SHARE_MEDIA.WEIXIN)
                    }

                    override fun onShareQq() {
                        getInvitationContent(SHARE_MEDIA.QQ)
                    }

                    override fun onShareFace() {
                        UiHelper.post {
                            openFaceToFaceDialog(url)
                        }
                    }
                })
        }
    }

    /**
     * 面对面分享
     */
    fun openFaceToFaceDialog(url: String) {
        // Shows url in the dialog, and its share buttons fetch the old-format invitation content.
        InvitationFaceShareDialog.show(context as Activity,
            url,
            object : InvitationFaceShareDialog.OnShareClickListener {
                override fun onShareWechat() {
                    getInvitationContent(SHARE_MEDIA.WEIXIN)
                }

                override fun onShareCircle() {
                    getInvitationContent(SHARE_MEDIA.WEIXIN_CIRCLE)
                }

                override fun onShareQq() {
                    // QQ sharing runs only when both qq_app_id and qq_app_key differ from "0";
                    // otherwise only a toast is shown.
                    if (ConfigManager.qq_app_id != "0" && ConfigManager.qq_app_key != "0") {
                        getInvitationContent(SHARE_MEDIA.QQ)
                    } else {
                        ToastUtil.showToast("功能正在完善中，敬请期待")
                    }
                }

                override fun onShareDownLoad() {
                    // Decodes and saves on a plain thread, then posts the toast back. For "a,b"
                    // only "b" is decoded, and with no comma nothing is saved and no toast
                    // appears.
                    Thread(Runnable {
                        if (url.split(",").size >= 2) {
                            val bitmap = BitmapUtils.stringtoBitmap(url.split(",")[1])
                            BitmapUtils.saveGallery(bitmap, "invitation_pic")
                            UiHelper.post {
                                ToastUtil.showToast("保存成功")
                            }
                        }
                    }).start()
                }
            })
    }

    /**
     * 面对面分享
     */
    fun openFaceToFaceDialog1(url: String) {
        // Mirrors openFaceToFaceDialog, but every share button fetches the new-format content
        // through getInvitationContent1.
        InvitationFaceShareDialog.show(context as Activity,
            url,
            object : InvitationFaceShareDialog.OnShareClickListener {
                override fun onShareWechat() {
                    getInvitationContent1(SHARE_MEDIA.WEIXIN)
                }

                override fun onShareCircle() {
                    getInvitationContent1(SHARE_MEDIA.WEIXIN_CIRCLE)
                }

                override fun onShareQq() {
                    if (ConfigManager.qq_app_id != "0" && ConfigManager.qq_app_key != "0") {
                        getInvitationContent1(SHARE_MEDIA.QQ)
                    } else {
                        ToastUtil.showToast("功能正在完善中，敬请期待")
                    }
                }

                override fun onShareDownLoad() {
                    Thread(Runnable {
                        // The same comma rule applies: only the second segment is decoded, and
                        // input without a comma is skipped silently.
                        if (url.split(",").size >= 2) {
                            val bitmap = BitmapUtils.stringtoBitmap(url.split(",")[1])
                            BitmapUtils.saveGallery(bitmap, "invitation_pic")
                            UiHelper.post {
                                ToastUtil.showToast("保存成功")
                            }
                        }
                    }).start()
                }
            })
    }

    /**
     * Property initializers run in declaration order, so this is still null while the init block's
     * getShareInfo runs; that call does not use it.
     */
    private val listener = object : RecipeShareDialog.OnShareClickListener {
        override fun onShareWeCircle() {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        override fun onShareWechat() {
            share(SHARE_MEDIA.WEIXIN)
        }
    }

    /**
     * With cached info it shares at once. Otherwise it fetches with isShow true so the share
     * happens after the poster is built, and each tap during a pending fetch starts another
     * request.
     */
    private fun share(shareType: SHARE_MEDIA) {
        if (!isGetShareInfo) {
            getShareInfo(true, shareType)
        } else {
            if (busData != null && busData?.wechat_type == 1) {
                CopyUtils.copyText(busData?.wechat_detail?.text ?: "")
                // shareBitmap is non-null here because isGetShareInfo is set only in the same
                // callback that assigns it.
                ShareUtils.share(context as FragmentActivity, shareBitmap, shareType)
            } else {
                ShareUtils.share(
                    context as FragmentActivity,
                    busData?.wechat_detail?.card_title,
                    busData?.wechat_detail?.card_sub_title,
                    busData?.wechat_detail?.link,
                    "http://images.example/" + busData?.wechat_moments_detail?.logo,
                    shareType
                )
            }
        }
    }


    /**
     * It is initialized after the init block. Each request method creates a local service with the
     * same name, which shadows this property inside those methods.
     */
    val mInvitationService: InvitationService =
        RetrofitManager.getInstance().getmRetrofit().create(InvitationService::class.java)
}
