/*
 * Connects a web page shown in an X5WebView to native app features through methods the page's
 * script can call. Each JavascriptInterface method returns a session value from TokenManager,
 * opens a routed screen or an outside app, or sends a signed request and acts on the reply. Every
 * request follows one pattern: RetrofitManager builds the parameter string, which is sent as a
 * JSON body with an MD5 signature, piped through RxAdapter's scheduler and exception transformers,
 * and handled in BaseObserver.onNext on success. Sharing chains dialogs to requests: dialog
 * buttons fetch invitation content and pass it to ShareUtils, or open a face-to-face dialog that
 * does the same.
 */
package com.zaltavia.module_invitation.bridgt

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.EarnCourseConfigData
import com.zaltavia.frame.api.bean.UpdateVersionData
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_invitation.data.InvitationContentData
import com.zaltavia.module_invitation.data.InvitationContentNewData
import com.zaltavia.utils.AppInfoUtils
import com.zaltavia.utils.AppOpenUtils
import com.zaltavia.utils.CopyUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.bitmap.BitmapUtils
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.dialog.InvitationFaceShareDialog
import com.zaltavia.view.dialog.InvitationShareDialog
import com.zaltavia.view.dialog.InvitationShareDialog1
import com.zaltavia.view.dialog.UpdateDialog
import com.zaltavia.view.webview.X5WebView
import app.task.navigation.TaskNavigator
import common.core.base.lib.thread.UiHelper
import app.common.router.RouterHelper
import app.base.BaseObserver
import app.core.support.contact.CustomerService
import common.core.invitation.api.InvitationService
import common.core.share.ShareUtils
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The context is declared nullable, but finish, the share dialogs and the share helpers cast it to
 * Activity or FragmentActivity, so those paths need a real activity.
 */
class CommonWebContrl(private val context: Context?, webView: X5WebView?) {

    /**
     * Built once per instance from the shared Retrofit client; only checkUpdate uses this field,
     * while the other requests create their service on each call.
     */
    val mCommonService: CommonService = RetrofitManager.getInstance().mRetrofit.create(CommonService::class.java)

    @JavascriptInterface
    fun openWX() {
        AppOpenUtils.openWechat(context)
    }

    @JavascriptInterface
    fun openQQ(type: Int, qq: String) {
        // A type of 1 opens the number as a QQ group; any other value, including 0 or negative,
        // opens a one-to-one chat.
        if (type == 1) AppOpenUtils.openQQGroup2(context, qq)
        else AppOpenUtils.openQQChat(context, qq)
    }

    @JavascriptInterface
    fun unsubscribe() {
        RouterHelper.navigate("/moduleMine/LogoutActivity")
    }

    @JavascriptInterface
    fun contactUs() {
        CustomerService.open()
    }

    @JavascriptInterface
    fun logout() {
        // Wipes every entry in the login preferences file before routing to the login screen, so
        // the next screen starts with no stored login data.
        SPUtils.getInstance("login_data_file")
                .clear()
        RouterHelper.navigate("/moduleLogin/main2")
    }

    /**
     * Closes the hosting screen by casting the context to Activity.
     */
    @JavascriptInterface
    fun finish() {
        (context as Activity).finish()
    }

    @JavascriptInterface
    fun checkUpdate() {
        // The request and its reply handling are wrapped in UiHelper.post, the same path the
        // dialog-showing bridge methods use, so the update dialog opens from the posted work and
        // not from the bridge call.
        UiHelper.post {
            val params = RetrofitManager.getInstance().getParams(null)
            val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
            // The signature is the MD5 of the parameter string with its own length appended as
            // decimal text; for params "{}" the hashed input is "{}2".
            val sign = MD5Coder.encode(params + params.length)
            mCommonService.updateVersion(sign, body)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer())
                    .subscribe(object : BaseObserver<RespDTO<UpdateVersionData>>() {
                        override fun onNext(t: RespDTO<UpdateVersionData>) {
                            val busData = t.data.busData
                            // The dialog appears only when the server's version_number is strictly
                            // greater than the installed version code; if the server reports 12
                            // and the app is 12, the up-to-date toast shows.
                            if (busData.version_number > AppInfoUtils.getVersionCode()) {
                                // The apk path from the reply is appended to a fixed base address
                                // to form the download location, and update_type is passed through
                                // unchanged.
                                UpdateDialog.show(
                                        context!!, "发现新版本",
                                        busData.version,
                                        busData.version_number,
                                        busData.content,
                                        "https://cdn.service.example/" + busData.apk_url, busData.update_type
                                )
                            } else {
                                ToastUtil.showToast("已是最新版本")
                            }
                        }
                    })
        }
    }

    @JavascriptInterface
    fun getToken(): String {
        return TokenManager.getToken()
    }

    @JavascriptInterface
    fun getUserId(): String {
        // The user id is turned into text because every getter on this bridge returns a String to
        // the page.
        return TokenManager.getUseID().toString()
    }

    @JavascriptInterface
    fun getAppId(): String {
        return TokenManager.getAppId()
    }

    @JavascriptInterface
    fun getZBToken(): String {
        return TokenManager.getZBToken()
    }

    @JavascriptInterface
    fun getZBUserId(): String {
        return TokenManager.getZBUseID().toString()
    }

    @JavascriptInterface
    fun openShareDialog(imageUrl: String) {
        Log.e("XXXXXX", "1、" + imageUrl)
        UiHelper.post {
            // In this dialog the WeChat and QQ buttons fetch content from the invitationContent
            // endpoint, and the face-to-face button opens a second dialog with the same imageUrl.
            InvitationShareDialog.show(context as Activity, object : InvitationShareDialog.OnShareClickListener {
                override fun onShareWechat() {
                    getInvitationContent(SHARE_MEDIA.WEIXIN)
                }

                override fun onShareQq() {
                    getInvitationContent(SHARE_MEDIA.QQ)
                }

                override fun onShareFace() {
                    UiHelper.post { openFaceToFaceDialog(imageUrl) }
                }
            })
        }

    }

    @JavascriptInterface
    fun openShareDialog1(imageUrl: String) {
        Log.e("XXXXXX", "1、" + imageUrl)
        UiHelper.post {
            // Same flow as openShareDialog, but every button uses the invitationContentNew
            // endpoint, and an extra copy button puts the share link on the clipboard.
            InvitationShareDialog1.show(context as Activity, object : InvitationShareDialog1.OnShareClickListener {

                override fun onShareWechat() {
                    getInvitationContent1(SHARE_MEDIA.WEIXIN)
                }

                override fun onShareQq() {
                    getInvitationContent1(SHARE_MEDIA.QQ)
                }

                override fun onShareFace() {
                    UiHelper.post { openFaceToFaceDialog1(imageUrl) }
                }

                override fun onCopy() {
                    copyInvitationLink()
                }
            })
        }

    }

    @JavascriptInterface
    fun jumpAboutUs() {
        // Opens the routed in-app web screen at a fixed page address; the two methods after this
        // one do the same with other fixed pages.
        ARouter.getInstance()
                .build("/moduleMine/WebViewActivity")
                .withString("url", "http://web.service.example/au")
                .navigation()
    }

    @JavascriptInterface
    fun jumpPrivacy() {
        ARouter.getInstance()
                .build("/moduleMine/WebViewActivity")
                .withString("url", "http://web.service.example/privacyPolicy")
                .navigation()
    }

    @JavascriptInterface
    fun jumpUserAgreement() {
        ARouter.getInstance()
                .build("/moduleMine/WebViewActivity")
                .withString("url", "http://web.service.example/userAgreement")
                .navigation()
    }

    @JavascriptInterface
    fun goSuggestion() {
        RouterHelper.navigate("/moduleMine/SuggestionActivity")
    }

    @JavascriptInterface
    fun jumpArticleDetail(url: String) {
        // Opens whatever address the page passes in, with no check on it here.
        ARouter.getInstance()
                .build("/moduleMine/WebViewActivity")
                .withString("url", url)
                .navigation()
    }

    @JavascriptInterface
    fun jumpZbTaskDetail(taskId: String) {
        // Both task jumps call jumpTask with the same trailing arguments; the second argument is 0
        // here and 1 in jumpUserTaskInfo, which is the only difference between them.
        TaskNavigator.getInstance().jumpTask(taskId, 0, 0, "0")
    }

    @JavascriptInterface
    fun jumpUserTaskInfo(user_task_id: String) {
        TaskNavigator.getInstance().jumpTask(user_task_id, 1, 0, "0")
    }

    @JavascriptInterface
    fun jumpBillMember() {
        TaskNavigator.getInstance().jumpBillMember(context)
    }

    @JavascriptInterface
    fun jumpPay(type: Int) {
        // A type of 0 opens the balance payment screen; any other value opens the deposit payment
        // screen.
        if (type == 0) {
            RouterHelper.navigate("/moduleMine/ZbPayBalanceActivity")
        } else {
            RouterHelper.navigate("/moduleMine/ZbPayDepositActivity")
        }
    }

    /**
     * Not exposed to script; only the face-to-face button of openShareDialog reaches it, and every
     * share option here uses getInvitationContent.
     */
    fun openFaceToFaceDialog(imageUrl: String) {
        InvitationFaceShareDialog.show(context as Activity, imageUrl, object : InvitationFaceShareDialog.OnShareClickListener {
            override fun onShareWechat() {
                getInvitationContent(SHARE_MEDIA.WEIXIN)
            }

            override fun onShareCircle() {
                getInvitationContent(SHARE_MEDIA.WEIXIN_CIRCLE)
            }

            override fun onShareQq() {
                // If either QQ credential in ConfigManager is the text "0", QQ sharing is not
                // attempted and a toast is shown instead.
                if (ConfigManager.qq_app_id == "0" || ConfigManager.qq_app_key == "0")
                    ToastUtil.showToast("功能正在完善中，敬请期待")
                else getInvitationContent(SHARE_MEDIA.QQ)
            }

            override fun onShareDownLoad() {
                // Decoding and saving the image run on a new thread, and the success toast is
                // posted back through UiHelper.
                Thread(Runnable {
                    // The image string is split on commas and only the segment after the first
                    // comma is decoded, so "header,payload" decodes "payload"; with no comma at
                    // all nothing is saved and no message appears.
                    if (imageUrl.split(",").size >= 2) {
                        val bitmap = BitmapUtils.stringtoBitmap(imageUrl.split(",")[1])
                        BitmapUtils.saveGallery(bitmap, "invitation_pic")
                        UiHelper.post { ToastUtil.showToast("保存成功") }
                    }
                }).start()
            }
        })
    }

    /**
     * Mirrors openFaceToFaceDialog for openShareDialog1, sending every share option through
     * getInvitationContent1 and the invitationContentNew endpoint.
     */
    fun openFaceToFaceDialog1(imageUrl: String) {
        InvitationFaceShareDialog.show(context as Activity, imageUrl, object : InvitationFaceShareDialog.OnShareClickListener {
            override fun onShareWechat() {
                getInvitationContent1(SHARE_MEDIA.WEIXIN)
            }

            override fun onShareCircle() {
                getInvitationContent1(SHARE_MEDIA.WEIXIN_CIRCLE)
            }

            override fun onShareQq() {
                if (ConfigManager.qq_app_id == "0" || ConfigManager.qq_app_key == "0")
                    ToastUtil.showToast("功能正在完善中，敬请期待")
                else getInvitationContent1(SHARE_MEDIA.QQ)
            }

            override fun onShareDownLoad() {
                Thread(Runnable {
                    if (imageUrl.split(",").size >= 2) {
                        val bitmap = BitmapUtils.stringtoBitmap(imageUrl.split(",")[1])
                        BitmapUtils.saveGallery(bitmap, "invitation_pic")
                        UiHelper.post { ToastUtil.showToast("保存成功") }
                    }
                }).start()
            }
        })
    }


    @JavascriptInterface
    fun playEarnCourse(position: Int) {
        // The course config is fetched on every call, and the requested video is chosen only after
        // the reply arrives.
        UiHelper.post {
            val params = RetrofitManager.getInstance().getParams(null)
            val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
            val sign = MD5Coder.encode(params + params.length)
            RetrofitManager.getInstance().mRetrofit.create(CommonService::class.java)
                    .getEarnCourseConfig(sign, body)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer())
                    .subscribe(object : BaseObserver<RespDTO<BusDataDTO<EarnCourseConfigData>>>() {
                        override fun onNext(t: RespDTO<BusDataDTO<EarnCourseConfigData>>) {
                            val busData = t.data.busData

                            // Position 1 plays the video at index 5 and position 2 the one at
                            // index 4; any other position receives the reply and does nothing.
                            if(position==1){
                                ARouter.getInstance()
                                        .build("/moduleMine/WebViewVideoActivity")
                                        .withString("url", busData.videos[5] as String)
                                        .navigation()
                            }

                            if(position==2){
                                ARouter.getInstance()
                                        .build("/moduleMine/WebViewVideoActivity")
                                        .withString("url", busData.videos[4] as String)
                                        .navigation()
                            }
                        }
                    })
        }
    }

    companion object {
        const val key = "YOUR_SECRET_KEY"
    }

    /**
     * Requests invitation content from the invitationContent endpoint and shares it to the given
     * platform; nothing is shared if the request fails.
     */
    private fun getInvitationContent(shareType: SHARE_MEDIA) {

        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)

        val mInvitationApi = RetrofitManager.getInstance().mRetrofit.create(InvitationService::class.java)
        mInvitationApi.invitationContent(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(object : BaseObserver<RespDTO<InvitationContentData>>() {
                    override fun onNext(t: RespDTO<InvitationContentData>) {
                        // In this reply the title, text and logo sit inside invitation_content,
                        // while share_url sits directly on busData; the logo path is prefixed with
                        // a fixed base address.
                        ShareUtils.share(context as FragmentActivity, t.data.busData.invitation_content.title, t.data.busData.invitation_content.content, t.data.busData.share_url, "http://cdn.service.example/" + t.data.busData.invitation_content.logo, shareType)
                    }
                })
    }

    /**
     * Same as getInvitationContent, but uses the invitationContentNew endpoint, whose reply has
     * flat title, desc, share_url and logo fields.
     */
    private fun getInvitationContent1(shareType: SHARE_MEDIA) {

        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)

        val mInvitationApi = RetrofitManager.getInstance().mRetrofit.create(InvitationService::class.java)
        mInvitationApi.invitationContentNew(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(object : BaseObserver<RespDTO<InvitationContentNewData>>() {
                    override fun onNext(t: RespDTO<InvitationContentNewData>) {
                        ShareUtils.share(context as FragmentActivity, t.data.busData.title, t.data.busData.desc, t.data.busData.share_url, "http://cdn.service.example/" + t.data.busData.logo, shareType)
                    }
                })
    }

    /**
     * Uses the same invitationContentNew request as getInvitationContent1 but keeps only share_url
     * from the reply.
     */
    private fun copyInvitationLink() {

        val params = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        val sign = MD5Coder.encode(params + params.length)

        val mInvitationApi = RetrofitManager.getInstance().mRetrofit.create(InvitationService::class.java)
        mInvitationApi.invitationContentNew(sign, body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(object : BaseObserver<RespDTO<InvitationContentNewData>>() {
                    override fun onNext(t: RespDTO<InvitationContentNewData>) {
                        // The copy and its toast happen only on a successful reply, so a failed
                        // request leaves the clipboard unchanged.
                        CopyUtils.copyText(t.data.busData.share_url)
                        ToastUtil.showToast("复制链接成功")
                    }
                })
    }

}
