/*
 * Shows a seven-day sign-in dialog that is filled from a server index, and runs the Alipay binding
 * that the dialog can start. show builds the dialog, stores it in the shared dialog field and
 * calls getData, which paints each day cell by status and wires the sign and bind buttons. The
 * bind button calls getZfbAuthInfo, whose auth string goes to aliAuth. aliAuth runs the SDK on a
 * worker thread and posts the result to mHandler, which extracts auth_code for getZfbUserInfo.
 * When that request succeeds, the dialog is cancelled and rebuilt with isPlay false. Every request
 * is signed the same way from its JSON body.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.alipay.sdk.app.AuthTask
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.Recharge2CompleteSignData
import com.zaltavia.frame.api.bean.Recharge2SignIndexData
import com.zaltavia.frame.api.bean.ZfbAuthData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.dto.ZfbUserInfoReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.LoadingDialog

import app.modules.common.util.manager.ActivityManager
import app.common.router.RouterHelper
import app.base.BaseObserver as ResponseSubscriber
import app.core.ad.loader.AwardUserLoader
import lib.core.ad.video.RewardVideoHelper
import app.core.pay.AlipayResult

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * A singleton, so its handler and dialog field are shared by every caller. A second show replaces
 * the stored dialog, and Alipay results reach mHandler no matter which dialog started the auth.
 */
object Recharge2SignDialog {

    /**
     * Holds the most recent dialog built by show. show overwrites it, and the close icon and
     * getZfbUserInfo cancel through it. Nothing in this object sets it back to null, so after the
     * first show it keeps pointing at the last dialog, even once that dialog has closed.
     */
    @SuppressLint("SetTextI18n")
    var dialog: AlertDialog? = null

    /**
     * Receives the auth result posted from aliAuth's worker thread. The no-argument Handler
     * constructor binds to the Looper of the thread that creates it, which here is the thread that
     * first initialises this object. The parsing, the toasts and the follow-up request therefore
     * run on that thread rather than on the auth thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // obj is the map returned by AuthTask.authV2. msg.what is never checked, so every
            // message sent to this handler is read as an auth result.
            val info = msg.obj as Map<String?, String?>
            val payResult = AlipayResult(info)
            Log.e("XXXXXXXXX", payResult.memo)
            Log.e("XXXXXXXXX", payResult.result)
            Log.e("XXXXXXXXX", payResult.resultStatus)
            // resultStatus picks the branch below. result carries the key=value string, which is
            // parsed only on the 9000 branch.
            val resultStatus = payResult.resultStatus
            val result = payResult.result
            // Both codes start empty and stay empty when the result string lacks their keys. An
            // empty result_code fails the 200 check, so no user-info request is made.
            var result_code = ""
            var auth_code = ""
            // 9000 is the only status that parses the result string. The success toast is shown
            // before result_code is checked, so it appears even when the flow stops at the check
            // below.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("请求成功")
                // 授权结果形如 key=value&key=value，从中取出 result_code 和 auth_code
                val resps: List<String> = result.split("&")
                // Each piece is matched by key prefix, and its value is the text after the first
                // '='. For the result "result_code=200&auth_code=abc", the loop sets result_code
                // to "200" and auth_code to "abc".
                for (s in resps) {
                    if (s.startsWith("result_code")) {
                        result_code = s.split("=")[1]
                    }
                    if (s.startsWith("auth_code")) {
                        auth_code = s.split("=")[1]
                    }
                }
                // Only result_code 200 moves the flow on to getZfbUserInfo. Any other code ends
                // here, after the toast and the logs.
                if (result_code == "200") {
                    getZfbUserInfo(auth_code)
                }
                Log.e("XXXXXXXXXXXX",result)
                Log.e("XXXXXXXXXXXX",result_code)
                Log.e("XXXXXXXXXXXX",auth_code)
            } else if (TextUtils.equals(resultStatus, "4000")) {
                ToastUtil.showToast("系统错误")
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtil.showToast("中途取消")
            } else if (TextUtils.equals(resultStatus, "6002")) {
                ToastUtil.showToast("网络链接出错")
            }
        }
    }

    /**
     * Starts the Alipay auth for authInfo, the string fetched by getZfbAuthInfo. authV2 is a
     * blocking call, so it runs on a new thread. The result map is handed to mHandler instead of
     * being returned, and this method returns immediately.
     */
    fun aliAuth(activity: Activity?,authInfo: String?){

        val authRunnable =
            Runnable {
                val authTask = AuthTask(activity)
                // activity is passed to AuthTask exactly as received, nullable type included. The
                // returned map is posted without any inspection.
                val result: MutableMap<String, String> = authTask.authV2(authInfo, true)
                // A fresh Message carries the map. what is set to 2, but mHandler reads only obj.
                val msg = Message()
                msg.what = 2
                msg.obj = result
                mHandler.sendMessage(msg)
            }

        // Each call starts its own thread, which ends once the message has been posted.
        val authThread = Thread(authRunnable)
        authThread.start()
    }


    /**
     * Builds a new dialog on every call and stores it in the shared field before anything else,
     * because getData and the close icon act on that field. isPlay is forwarded to getData. When
     * true, the video icon shows and the sign button plays a reward video first. When false, the
     * sign is submitted as soon as the index loads.
     */
    @SuppressLint("SetTextI18n")
    fun show(context: Context, isPlay: Boolean) {
        dialog = AlertDialog.Builder(context,R.style.AccountDialogStyle).create()
        // Inflated with a null parent. setView below attaches it to the dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main2_sign, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvRule = view.findViewById<TextView>(R.id.tv_rule)
        val tvSign1 = view.findViewById<TextView>(R.id.tv_sign1)
        val tvSign2 = view.findViewById<TextView>(R.id.tv_sign2)
        val tvDz = view.findViewById<TextView>(R.id.tv_dz)

        // Both sign labels get the same text, assembled from ReplaceLetterUtils.replaceText pieces
        // placed around literal characters. The keys are passed as they stand.
        tvSign1.text = ReplaceLetterUtils.replaceText("tx_t")+ReplaceLetterUtils.replaceText("tx_x")+"到"+ReplaceLetterUtils.replaceText("zf_z")+ReplaceLetterUtils.replaceText("zf_f")+"宝"
        tvSign2.text=ReplaceLetterUtils.replaceText("tx_t")+ReplaceLetterUtils.replaceText("tx_x")+"到"+ReplaceLetterUtils.replaceText("zf_z")+ReplaceLetterUtils.replaceText("zf_f")+"宝"
        // The banner line is built the same way, with literal text on both sides of the replaced
        // pieces.
        tvDz.text="无套路, "+"秒"+ReplaceLetterUtils.replaceText("dz_d")+ReplaceLetterUtils.replaceText("dz_z")+", 100%真实"

        // The index request starts here, before the dialog is shown. The cells keep their layout
        // defaults until the response arrives and getData fills them. dialog was assigned just
        // above, so the !! holds.
        getData(context, view, dialog!!, isPlay)

        // Reads the shared field when tapped, so it cancels whichever dialog is stored at that
        // moment.
        ivClose.setOnClickListener { dialog?.cancel() }

        tvRule.setOnClickListener {
            // Opens the rules screen by router path. This dialog stays open underneath.
            RouterHelper.navigate("/moduleCoreFindyr/Recharge2RulesActivity")
        }

        // Back presses and outside touches are ignored. The dialog closes only through the close
        // icon, getZfbUserInfo, a completed sign, or the seven-day check in getData.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setView(view)
        // Width fills the window, and height wraps the inflated content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.show()
    }

    private fun playCpAd(context: Context) {
        AwardUserLoader().load(context, object : AwardUserLoader.Listener {
            override fun onAdShow() {
            }

            override fun onCloseAd() {
            }

            override fun onFail() {
            }
        })
    }

    /**
     * First step of binding: asks the server for the auth string and hands it to aliAuth. context
     * must be an Activity, because onNext casts it. The cast runs only when a response arrives.
     */
    fun getZfbAuthInfo(context: Context) {
        // null is passed as the payload. The resulting JSON is both the request body and the input
        // to the sign.
        val reqJson = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(
            MediaType.get(
                RetrofitManager.JsonMediaType
            ), reqJson
        )
        // The sign header is the MD5 of the JSON text followed by its decimal length. For a
        // 7-character body {"a":1}, the hashed input is {"a":1}7. Every request in this object
        // uses the same recipe.
        val sign = MD5Coder.encode(reqJson + reqJson.length)
        // Only onNext is overridden here. A failed request therefore triggers nothing in this
        // method beyond whatever the base subscriber does.
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java).getAuthInfo(
            sign, body
        )
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object :
                ResponseSubscriber<RespDTO<BusDataDTO<ZfbAuthData>>>() {
                override fun onNext(t: RespDTO<BusDataDTO<ZfbAuthData>>) {
                    // busData is read without a null check. Its auth_info goes to aliAuth
                    // unchanged, and the outcome returns later through mHandler.
                    val busData = t.data.busData
                    aliAuth(context as Activity,busData.auth_info)
                }
            })
    }

    /**
     * Final step of binding: sends the auth code wrapped in ZfbUserInfoReq. The response body is
     * never read; its arrival in onNext is the only signal used.
     */
    private fun getZfbUserInfo(authCode: String) {
        val reqJson = RetrofitManager.getInstance().getParams(ZfbUserInfoReq(authCode))
        val body = RequestBody.create(
            MediaType.get(
                RetrofitManager.JsonMediaType
            ), reqJson
        )
        // Signed with the same recipe, over the JSON that now contains the auth code.
        val sign = MD5Coder.encode(reqJson + reqJson.length)
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java).getAliUserInfo(
            sign, body
        )
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object :
                ResponseSubscriber<RespDTO<BusDataDTO<ZfbAuthData>>>() {
                override fun onNext(t: RespDTO<BusDataDTO<ZfbAuthData>>) {
                    //绑定支付宝成功
                    dialog?.cancel()
                    // The new dialog is shown on the activity that ActivityManager reports as
                    // current, with isPlay false. getData then hides the video icon and submits
                    // the sign as soon as the index loads.
                    val currentActivity = ActivityManager.getInstance().currentActivity()
                    show(currentActivity,false)

                }
            })
    }

    /**
     * Loads the sign index and populates view. dialog is the instance show built. It is passed
     * explicitly so that later dismissals close this dialog rather than whatever the shared field
     * holds by then. isPlay chooses between a video-gated sign button and an immediate sign
     * request.
     */
    private fun getData(context: Context, view: View, dialog: AlertDialog,isPlay:Boolean) {
        val reqJson = RetrofitManager.getInstance().getParams(null)
        val body = RequestBody.create(
            MediaType.get(
                RetrofitManager.JsonMediaType
            ), reqJson
        )
        val sign = MD5Coder.encode(reqJson + reqJson.length)
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
            .getBiggerSignIndex(
                sign, body
            )
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object :
                ResponseSubscriber<RespDTO<BusDataDTO<Recharge2SignIndexData>>>() {
                @SuppressLint("SetTextI18n")
                override fun onNext(t: RespDTO<BusDataDTO<Recharge2SignIndexData>>) {

                    // These are the three action panels: sign, already signed, and bind. Every
                    // place that changes them makes one visible and the other two gone. Only the
                    // current-day status branches and the not-bound path below touch them.
                    val flCanSign = view.findViewById<FrameLayout>(R.id.fl_can_sign)
                    val flNoCanSign = view.findViewById<FrameLayout>(R.id.fl_no_can_sign)
                    val flBinding = view.findViewById<FrameLayout>(R.id.fl_binding)
                    val ivSp = view.findViewById<ImageView>(R.id.iv_sp)

                    // Days one to six each have a background, an amount, two marker images (Ylq,
                    // Ygq), a status label and a Zg image. The status branches below toggle them.
                    val llFirstBg = view.findViewById<LinearLayout>(R.id.ll_first_bg)
                    val tvFirstAmount = view.findViewById<TextView>(R.id.tv_first_amount)
                    val ivFirstYlq = view.findViewById<ImageView>(R.id.iv_first_ylq)
                    val ivFirstYgq = view.findViewById<ImageView>(R.id.iv_first_ygq)
                    val tvFirstStatus = view.findViewById<TextView>(R.id.tv_first_status)
                    val ivFirstZg = view.findViewById<ImageView>(R.id.iv_first_zg)

                    val llSecondBg = view.findViewById<LinearLayout>(R.id.ll_second_bg)
                    val tvSecondAmount = view.findViewById<TextView>(R.id.tv_second_amount)
                    val ivSecondYlq = view.findViewById<ImageView>(R.id.iv_second_ylq)
                    val ivSecondYgq = view.findViewById<ImageView>(R.id.iv_second_ygq)
                    val tvSecondStatus = view.findViewById<TextView>(R.id.tv_second_status)
                    val ivSecondZg = view.findViewById<ImageView>(R.id.iv_second_zg)

                    val llThirdBg = view.findViewById<LinearLayout>(R.id.ll_third_bg)
                    val tvThirdAmount = view.findViewById<TextView>(R.id.tv_third_amount)
                    val ivThirdYlq = view.findViewById<ImageView>(R.id.iv_third_ylq)
                    val ivThirdYgq = view.findViewById<ImageView>(R.id.iv_third_ygq)
                    val tvThirdStatus = view.findViewById<TextView>(R.id.tv_third_status)
                    val ivThirdZg = view.findViewById<ImageView>(R.id.iv_third_zg)

                    val llFourthBg = view.findViewById<LinearLayout>(R.id.ll_fourth_bg)
                    val tvFourthAmount = view.findViewById<TextView>(R.id.tv_fourth_amount)
                    val ivFourthYlq = view.findViewById<ImageView>(R.id.iv_fourth_ylq)
                    val ivFourthYgq = view.findViewById<ImageView>(R.id.iv_fourth_ygq)
                    val tvFourthStatus = view.findViewById<TextView>(R.id.tv_fourth_status)
                    val ivFourthZg = view.findViewById<ImageView>(R.id.iv_fourth_zg)

                    val llFifthBg = view.findViewById<LinearLayout>(R.id.ll_fifth_bg)
                    val tvFifthAmount = view.findViewById<TextView>(R.id.tv_fifth_amount)
                    val ivFifthYlq = view.findViewById<ImageView>(R.id.iv_fifth_ylq)
                    val ivFifthYgq = view.findViewById<ImageView>(R.id.iv_fifth_ygq)
                    val tvFifthStatus = view.findViewById<TextView>(R.id.tv_fifth_status)
                    val ivFifthZg = view.findViewById<ImageView>(R.id.iv_fifth_zg)

                    val llSixthBg = view.findViewById<LinearLayout>(R.id.ll_sixth_bg)
                    val tvSixthAmount = view.findViewById<TextView>(R.id.tv_sixth_amount)
                    val ivSixthYlq = view.findViewById<ImageView>(R.id.iv_sixth_ylq)
                    val ivSixthYgq = view.findViewById<ImageView>(R.id.iv_sixth_ygq)
                    val tvSixthStatus = view.findViewById<TextView>(R.id.tv_sixth_status)
                    val ivSixthZg = view.findViewById<ImageView>(R.id.iv_sixth_zg)

                    // Day seven has no Ylq or Ygq images, so its branches change only the
                    // background, amount, label and Zg.
                    val llSeventhBg = view.findViewById<LinearLayout>(R.id.ll_seventh_bg)
                    val tvSeventhAmount = view.findViewById<TextView>(R.id.tv_seventh_amount)
                    val tvSeventhStatus = view.findViewById<TextView>(R.id.tv_seventh_status)
                    val ivSeventhZg = view.findViewById<ImageView>(R.id.iv_seventh_zg)

                    // ivSp follows isPlay directly, whether or not the day list passes the check
                    // below.
                    if(isPlay){
                        ivSp.visibility=View.VISIBLE
                    }else{
                        ivSp.visibility=View.GONE
                    }
                    val busData = t.data.busData
                    // The cells are laid out for exactly seven days. Any other count, including an
                    // empty list, skips all painting and button wiring and closes the dialog in
                    // the else branch.
                    if (busData.days.isNotEmpty() && busData.days.size == 7) {
                        // Index i fills day i+1. The reward is printed with its toString followed
                        // by the yuan sign, so a reward of 5 shows as 5元.
                        tvFirstAmount.text = busData.days[0].reward.toString() + "元"
                        tvSecondAmount.text = busData.days[1].reward.toString() + "元"
                        tvThirdAmount.text = busData.days[2].reward.toString() + "元"
                        tvFourthAmount.text = busData.days[3].reward.toString() + "元"
                        tvFifthAmount.text = busData.days[4].reward.toString() + "元"
                        tvSixthAmount.text = busData.days[5].reward.toString() + "元"
                        tvSeventhAmount.text = busData.days[6].reward.toString() + "元"

                        // Every amount is reset to the base color first, so only the current day
                        // ends up with the highlight color. A current_day outside 1 to 7 leaves
                        // all seven in the base color.
                        tvFirstAmount.setTextColor(Color.parseColor("#853C0B"))
                        tvSecondAmount.setTextColor(Color.parseColor("#853C0B"))
                        tvThirdAmount.setTextColor(Color.parseColor("#853C0B"))
                        tvFourthAmount.setTextColor(Color.parseColor("#853C0B"))
                        tvFifthAmount.setTextColor(Color.parseColor("#853C0B"))
                        tvSixthAmount.setTextColor(Color.parseColor("#853C0B"))
                        tvSeventhAmount.setTextColor(Color.parseColor("#853C0B"))

                        when(busData.current_day){
                            1->{
                                tvFirstAmount.setTextColor(Color.parseColor("#F20A05"))
                            }
                            2->{
                                tvSecondAmount.setTextColor(Color.parseColor("#F20A05"))
                            }
                            3->{
                                tvThirdAmount.setTextColor(Color.parseColor("#F20A05"))
                            }
                            4->{
                                tvFourthAmount.setTextColor(Color.parseColor("#F20A05"))
                            }
                            5->{
                                tvFifthAmount.setTextColor(Color.parseColor("#F20A05"))
                            }
                            6->{
                                tvSixthAmount.setTextColor(Color.parseColor("#F20A05"))
                            }
                            7->{
                                tvSeventhAmount.setTextColor(Color.parseColor("#F20A05"))
                            }
                        }

                        // Wired on every load, whatever the panel's visibility. It becomes
                        // reachable only once the not-bound path makes the bind panel visible.
                        flBinding.setOnClickListener {
                            getZfbAuthInfo(context)
                        }
                        // With isPlay, the sign must be earned through a reward video. Without it,
                        // the completion request below is sent at once, with no tap, before any
                        // cell is painted.
                        if(isPlay){
                            flCanSign.setOnClickListener {
                                // A per-tap flag that onReward sets and onAdClose reads. The sign
                                // is submitted only if a true reward callback arrived before the
                                // ad closed; closing without one does nothing.
                                var reward = false
                                // Covers the time the video takes to load. onAdShow, onAdComplete,
                                // onAdClose and onError each cancel it.
                                LoadingDialog.show(context)
                                RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
                                    override fun onAdShow() {
                                        LoadingDialog.cancel()
                                    }

                                    // The sign decision happens here, when the ad is closed, not
                                    // in onReward. The request therefore waits until the video is
                                    // dismissed.
                                    override fun onAdClose(ecpm: String) {
                                        LoadingDialog.cancel()
                                        if (reward) {
                                            // bind_alipay comes from the index response this
                                            // dialog was built from, so it reflects the binding
                                            // state at load time.
                                            if (busData.bind_alipay) {
                                                val reqJson = RetrofitManager.getInstance().getParams(null)
                                                val body = RequestBody.create(
                                                    MediaType.get(
                                                        RetrofitManager.JsonMediaType
                                                    ), reqJson
                                                )
                                                val sign = MD5Coder.encode(reqJson + reqJson.length)
                                                // The same completion request as the non-video path,
                                                // signed with the same recipe.
                                                RetrofitManager.getInstance().getmRetrofit().create(
                                                    CommonService::class.java
                                                )
                                                    .completeBiggerSign(
                                                        sign, body
                                                    )
                                                    .compose(RxAdapter.schedulersTransformer())
                                                    .compose(RxAdapter.exceptionTransformer())
                                                    .subscribe(object :
                                                        ResponseSubscriber<RespDTO<BusDataDTO<Recharge2CompleteSignData>>>() {
                                                        override fun onNext(t: RespDTO<BusDataDTO<Recharge2CompleteSignData>>) {

                                                            // Dismisses the dialog instance from show, not the
                                                            // shared field, and then shows the success dialog.
                                                            dialog.dismiss()
                                                            Recharge2SignSuccessDialog.show(context)

                                                        }
                                                    })
                                            } else {
                                                // Not bound: a toast asks the user to bind first,
                                                // and the sign panel is swapped for the bind panel,
                                                // whose listener was set above. The reward video has
                                                // already played by this point, and a later sign tap
                                                // needs a new video.
                                                ToastUtil.showToast("请先绑定" + ReplaceLetterUtils.replaceText("zf_z")+ReplaceLetterUtils.replaceText("zf_f")+"宝")
                                                flCanSign.visibility = View.GONE
                                                flNoCanSign.visibility = View.GONE
                                                flBinding.visibility = View.VISIBLE
                                            }
                                        }
                                    }

                                    // Video failed: the loading dialog is cleared and a toast says
                                    // the video failed to load and to try again later. No sign is
                                    // sent.
                                    override fun onError() {
                                        LoadingDialog.cancel()
                                        ToastUtil.showToast("视频加载失败，请稍后再试")
                                    }

                                    override fun onReward(isReward: Boolean) {
                                        // The last value wins, so a later false clears an earlier
                                        // true.
                                        reward = isReward
                                    }

                                    override fun onAdVideoBarClick() {
                                    }

                                    override fun onAdSkip() {
                                    }

                                    override fun onAdComplete() {
                                        LoadingDialog.cancel()
                                    }
                                })
                            }
                        }else{
                            // Runs as soon as the index loads, for example when getZfbUserInfo
                            // reopens the dialog after binding.
                            val reqJson = RetrofitManager.getInstance().getParams(null)
                            val body = RequestBody.create(
                                MediaType.get(
                                    RetrofitManager.JsonMediaType
                                ), reqJson
                            )
                            val sign = MD5Coder.encode(reqJson + reqJson.length)
                            RetrofitManager.getInstance().getmRetrofit().create(
                                CommonService::class.java
                            )
                                .completeBiggerSign(
                                    sign, body
                                )
                                .compose(RxAdapter.schedulersTransformer())
                                .compose(RxAdapter.exceptionTransformer())
                                .subscribe(object :
                                    ResponseSubscriber<RespDTO<BusDataDTO<Recharge2CompleteSignData>>>() {
                                    override fun onNext(t: RespDTO<BusDataDTO<Recharge2CompleteSignData>>) {

                                        // As in the video path, the instance from show is
                                        // dismissed, and then the success dialog appears.
                                        dialog.dismiss()
                                        Recharge2SignSuccessDialog.show(context)
                                    }
                                })
                        }

                        // Status drives each cell. 0 shows the amount on white with the label 待解锁
                        // (to unlock). 1 grays the cell, swaps the amount for Ylq and labels it
                        // 已领取 (claimed). 2 grays it with Ygq and labels it 已过期 (expired). 3 shows
                        // the amount on yellow with 待签到 (to sign). Any other status leaves the
                        // cell as the layout draws it. Only statuses 1 and 3 on the current day
                        // touch the panels.
                        when (busData.days[0].status) {
                            0 -> {
                                llFirstBg.setBackgroundResource(R.drawable.shape_sign_white)
                                tvFirstAmount.visibility = View.VISIBLE
                                ivFirstYlq.visibility = View.GONE
                                ivFirstYgq.visibility = View.GONE
                                tvFirstStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvFirstStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvFirstStatus.text = "待解锁"
                                ivFirstZg.visibility = View.VISIBLE
                            }
                            1 -> {
                                llFirstBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvFirstAmount.visibility = View.GONE
                                ivFirstYlq.visibility = View.VISIBLE
                                ivFirstYgq.visibility = View.GONE
                                tvFirstStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvFirstStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvFirstStatus.text = "已领取"
                                ivFirstZg.visibility = View.GONE
                                // A claimed cell switches the panels to already-signed only when
                                // this is the current day. For example, with current_day 3, a
                                // claimed days[0] leaves the panels alone, and days[2] decides
                                // them.
                                when (busData.current_day) {
                                    1 -> {
                                        flCanSign.visibility = View.GONE
                                        flNoCanSign.visibility = View.VISIBLE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                            2 -> {
                                llFirstBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvFirstAmount.visibility = View.GONE
                                ivFirstYlq.visibility = View.GONE
                                ivFirstYgq.visibility = View.VISIBLE
                                tvFirstStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvFirstStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvFirstStatus.text = "已过期"
                                ivFirstZg.visibility = View.GONE
                            }
                            3 -> {
                                llFirstBg.setBackgroundResource(R.drawable.shape_sign_yellow)
                                tvFirstAmount.visibility = View.VISIBLE
                                ivFirstYlq.visibility = View.GONE
                                ivFirstYgq.visibility = View.GONE
                                tvFirstStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvFirstStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvFirstStatus.text = "待签到"
                                ivFirstZg.visibility = View.VISIBLE
                                // A cell still to sign on the current day reveals the sign button.
                                // On any other day, it changes only the cell itself.
                                when (busData.current_day) {
                                    1 -> {
                                        flCanSign.visibility = View.VISIBLE
                                        flNoCanSign.visibility = View.GONE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // Day two uses the same status mapping and sets the panels only when
                        // current_day is 2.
                        when (busData.days[1].status) {
                            0 -> {
                                llSecondBg.setBackgroundResource(R.drawable.shape_sign_white)
                                tvSecondAmount.visibility = View.VISIBLE
                                ivSecondYlq.visibility = View.GONE
                                ivSecondYgq.visibility = View.GONE
                                tvSecondStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvSecondStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvSecondStatus.text = "待解锁"
                                ivSecondZg.visibility = View.VISIBLE
                            }
                            1 -> {
                                llSecondBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvSecondAmount.visibility = View.GONE
                                ivSecondYlq.visibility = View.VISIBLE
                                ivSecondYgq.visibility = View.GONE
                                tvSecondStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvSecondStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvSecondStatus.text = "已领取"
                                ivSecondZg.visibility = View.GONE
                                when (busData.current_day) {
                                    2 -> {
                                        flCanSign.visibility = View.GONE
                                        flNoCanSign.visibility = View.VISIBLE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                            2 -> {
                                llSecondBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvSecondAmount.visibility = View.GONE
                                ivSecondYlq.visibility = View.GONE
                                ivSecondYgq.visibility = View.VISIBLE
                                tvSecondStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvSecondStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvSecondStatus.text = "已过期"
                                ivSecondZg.visibility = View.GONE
                            }
                            3 -> {
                                llSecondBg.setBackgroundResource(R.drawable.shape_sign_yellow)
                                tvSecondAmount.visibility = View.VISIBLE
                                ivSecondYlq.visibility = View.GONE
                                ivSecondYgq.visibility = View.GONE
                                tvSecondStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvSecondStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvSecondStatus.text = "待签到"
                                ivSecondZg.visibility = View.VISIBLE
                                when (busData.current_day) {
                                    2 -> {
                                        flCanSign.visibility = View.VISIBLE
                                        flNoCanSign.visibility = View.GONE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // Day three uses the same mapping. Its claimed or to-sign status changes
                        // the panels only when current_day is 3.
                        when (busData.days[2].status) {
                            0 -> {
                                llThirdBg.setBackgroundResource(R.drawable.shape_sign_white)
                                tvThirdAmount.visibility = View.VISIBLE
                                ivThirdYlq.visibility = View.GONE
                                ivThirdYgq.visibility = View.GONE
                                tvThirdStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvThirdStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvThirdStatus.text = "待解锁"
                                ivThirdZg.visibility = View.VISIBLE
                            }
                            1 -> {
                                llThirdBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvThirdAmount.visibility = View.GONE
                                ivThirdYlq.visibility = View.VISIBLE
                                ivThirdYgq.visibility = View.GONE
                                tvThirdStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvThirdStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvThirdStatus.text = "已领取"
                                ivThirdZg.visibility = View.GONE
                                when (busData.current_day) {
                                    3 -> {
                                        flCanSign.visibility = View.GONE
                                        flNoCanSign.visibility = View.VISIBLE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                            2 -> {
                                llThirdBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvThirdAmount.visibility = View.GONE
                                ivThirdYlq.visibility = View.GONE
                                ivThirdYgq.visibility = View.VISIBLE
                                tvThirdStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvThirdStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvThirdStatus.text = "已过期"
                                ivThirdZg.visibility = View.GONE
                            }
                            3 -> {
                                llThirdBg.setBackgroundResource(R.drawable.shape_sign_yellow)
                                tvThirdAmount.visibility = View.VISIBLE
                                ivThirdYlq.visibility = View.GONE
                                ivThirdYgq.visibility = View.GONE
                                tvThirdStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvThirdStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvThirdStatus.text = "待签到"
                                ivThirdZg.visibility = View.VISIBLE
                                when (busData.current_day) {
                                    3 -> {
                                        flCanSign.visibility = View.VISIBLE
                                        flNoCanSign.visibility = View.GONE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // Day four repeats the mapping, and panel changes require current_day 4.
                        when (busData.days[3].status) {
                            0 -> {
                                llFourthBg.setBackgroundResource(R.drawable.shape_sign_white)
                                tvFourthAmount.visibility = View.VISIBLE
                                ivFourthYlq.visibility = View.GONE
                                ivFourthYgq.visibility = View.GONE
                                tvFourthStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvFourthStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvFourthStatus.text = "待解锁"
                                ivFourthZg.visibility = View.VISIBLE
                            }
                            1 -> {
                                llFourthBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvFourthAmount.visibility = View.GONE
                                ivFourthYlq.visibility = View.VISIBLE
                                ivFourthYgq.visibility = View.GONE
                                tvFourthStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvFourthStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvFourthStatus.text = "已领取"
                                ivFourthZg.visibility = View.GONE
                                when (busData.current_day) {
                                    4 -> {
                                        flCanSign.visibility = View.GONE
                                        flNoCanSign.visibility = View.VISIBLE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                            2 -> {
                                llFourthBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvFourthAmount.visibility = View.GONE
                                ivFourthYlq.visibility = View.GONE
                                ivFourthYgq.visibility = View.VISIBLE
                                tvFourthStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvFourthStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvFourthStatus.text = "已过期"
                                ivFourthZg.visibility = View.GONE
                            }
                            3 -> {
                                llFourthBg.setBackgroundResource(R.drawable.shape_sign_yellow)
                                tvFourthAmount.visibility = View.VISIBLE
                                ivFourthYlq.visibility = View.GONE
                                ivFourthYgq.visibility = View.GONE
                                tvFourthStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvFourthStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvFourthStatus.text = "待签到"
                                ivFourthZg.visibility = View.VISIBLE
                                when (busData.current_day) {
                                    4 -> {
                                        flCanSign.visibility = View.VISIBLE
                                        flNoCanSign.visibility = View.GONE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // Day five repeats the mapping, and panel changes require current_day 5.
                        when (busData.days[4].status) {
                            0 -> {
                                llFifthBg.setBackgroundResource(R.drawable.shape_sign_white)
                                tvFifthAmount.visibility = View.VISIBLE
                                ivFifthYlq.visibility = View.GONE
                                ivFifthYgq.visibility = View.GONE
                                tvFifthStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvFifthStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvFifthStatus.text = "待解锁"
                                ivFifthZg.visibility = View.VISIBLE
                            }
                            1 -> {
                                llFifthBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvFifthAmount.visibility = View.GONE
                                ivFifthYlq.visibility = View.VISIBLE
                                ivFifthYgq.visibility = View.GONE
                                tvFifthStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvFifthStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvFifthStatus.text = "已领取"
                                ivFifthZg.visibility = View.GONE
                                when (busData.current_day) {
                                    5 -> {
                                        flCanSign.visibility = View.GONE
                                        flNoCanSign.visibility = View.VISIBLE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                            2 -> {
                                llFifthBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvFifthAmount.visibility = View.GONE
                                ivFifthYlq.visibility = View.GONE
                                ivFifthYgq.visibility = View.VISIBLE
                                tvFifthStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvFifthStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvFifthStatus.text = "已过期"
                                ivFifthZg.visibility = View.GONE
                            }
                            3 -> {
                                llFifthBg.setBackgroundResource(R.drawable.shape_sign_yellow)
                                tvFifthAmount.visibility = View.VISIBLE
                                ivFifthYlq.visibility = View.GONE
                                ivFifthYgq.visibility = View.GONE
                                tvFifthStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvFifthStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvFifthStatus.text = "待签到"
                                ivFifthZg.visibility = View.VISIBLE
                                when (busData.current_day) {
                                    5 -> {
                                        flCanSign.visibility = View.VISIBLE
                                        flNoCanSign.visibility = View.GONE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // Day six repeats the mapping, and panel changes require current_day 6.
                        when (busData.days[5].status) {
                            0 -> {
                                llSixthBg.setBackgroundResource(R.drawable.shape_sign_white)
                                tvSixthAmount.visibility = View.VISIBLE
                                ivSixthYlq.visibility = View.GONE
                                ivSixthYgq.visibility = View.GONE
                                tvSixthStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvSixthStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvSixthStatus.text = "待解锁"
                                ivSixthZg.visibility = View.VISIBLE
                            }
                            1 -> {
                                llSixthBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvSixthAmount.visibility = View.GONE
                                ivSixthYlq.visibility = View.VISIBLE
                                ivSixthYgq.visibility = View.GONE
                                tvSixthStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvSixthStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvSixthStatus.text = "已领取"
                                ivSixthZg.visibility = View.GONE
                                when (busData.current_day) {
                                    6 -> {
                                        flCanSign.visibility = View.GONE
                                        flNoCanSign.visibility = View.VISIBLE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                            2 -> {
                                llSixthBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvSixthAmount.visibility = View.GONE
                                ivSixthYlq.visibility = View.GONE
                                ivSixthYgq.visibility = View.VISIBLE
                                tvSixthStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvSixthStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvSixthStatus.text = "已过期"
                                ivSixthZg.visibility = View.GONE
                            }
                            3 -> {
                                llSixthBg.setBackgroundResource(R.drawable.shape_sign_yellow)
                                tvSixthAmount.visibility = View.VISIBLE
                                ivSixthYlq.visibility = View.GONE
                                ivSixthYgq.visibility = View.GONE
                                tvSixthStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvSixthStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvSixthStatus.text = "待签到"
                                ivSixthZg.visibility = View.VISIBLE
                                when (busData.current_day) {
                                    6 -> {
                                        flCanSign.visibility = View.VISIBLE
                                        flNoCanSign.visibility = View.GONE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        // Day seven uses the same codes and labels. Because it has no Ylq or Ygq
                        // markers, claimed and expired show only through the gray background, the
                        // hidden amount and the label text. Panel changes require current_day 7.
                        when (busData.days[6].status) {
                            0 -> {
                                llSeventhBg.setBackgroundResource(R.drawable.shape_sign_white)
                                tvSeventhAmount.visibility = View.VISIBLE
                                tvSeventhStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvSeventhStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvSeventhStatus.text = "待解锁"
                                ivSeventhZg.visibility = View.VISIBLE
                            }
                            1 -> {
                                llSeventhBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvSeventhAmount.visibility = View.GONE
                                tvSeventhStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvSeventhStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvSeventhStatus.text = "已领取"
                                ivSeventhZg.visibility = View.GONE
                                when (busData.current_day) {
                                    7 -> {
                                        flCanSign.visibility = View.GONE
                                        flNoCanSign.visibility = View.VISIBLE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                            2 -> {
                                llSeventhBg.setBackgroundResource(R.drawable.shape_recharge_sign_gray_bg)
                                tvSeventhAmount.visibility = View.GONE
                                tvSeventhStatus.setBackgroundResource(R.drawable.shape_recharge_sign1)
                                tvSeventhStatus.setTextColor(Color.parseColor("#ffffff"))
                                tvSeventhStatus.text = "已过期"
                                ivSeventhZg.visibility = View.GONE
                            }
                            3 -> {
                                llSeventhBg.setBackgroundResource(R.drawable.shape_sign_yellow)
                                tvSeventhAmount.visibility = View.VISIBLE
                                tvSeventhStatus.setBackgroundResource(R.drawable.shape_recharge_sign2)
                                tvSeventhStatus.setTextColor(Color.parseColor("#C96E32"))
                                tvSeventhStatus.text = "待签到"
                                ivSeventhZg.visibility = View.VISIBLE
                                when (busData.current_day) {
                                    7 -> {
                                        flCanSign.visibility = View.VISIBLE
                                        flNoCanSign.visibility = View.GONE
                                        flBinding.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } else {
                        // The toast says the sign-in configuration is wrong, and the dialog from
                        // show is cancelled without painting any cell.
                        ToastUtil.showToast("签到配置错误")
                        dialog.cancel()
                    }
                }
            })
    }

    interface ClickListener {
        fun click()
        fun cancel()
    }
}
