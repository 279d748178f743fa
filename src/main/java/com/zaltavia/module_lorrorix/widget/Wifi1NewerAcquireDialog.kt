/*
 * Shows a non-cancelable dialog that offers a reward video and, once the video is earned, asks the
 * server for the reward and hands the reply to Wifi1NewerAcquireResultDialog. A click on ll_start
 * starts RewardVideoHelper.showVideo. Its listener callbacks share one local reward flag. On a
 * rewarded close they build a signed JSON POST through RetrofitManager, and a successful reply
 * opens the result dialog. onReward must report true before onAdClose for the request to be sent;
 * otherwise only a toast appears.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.WifiIndexData
import com.zaltavia.frame.api.bean.WifiVideoData
import com.zaltavia.frame.api.config.ConfigManager
import com.zaltavia.frame.api.dto.AnswerAwardByGReq
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.api.http.TokenManager
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.LoadingDialog

import app.base.BaseObserver

import lib.core.ad.video.RewardVideoHelper

import okhttp3.MediaType
import okhttp3.RequestBody

object Wifi1NewerAcquireDialog {

    @SuppressLint("SetTextI18n")
    fun show(context: Context, data: WifiIndexData) {

        // Built with create() rather than show() so that the view, cancel rules and window size
        // can be set at the end before it is displayed.
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_wifi1_newer_acquire, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvAmount = view.findViewById<TextView>(R.id.tv_amount)
        val tvZjtx = view.findViewById<TextView>(R.id.tv_zjtx)
        val tvZq = view.findViewById<TextView>(R.id.tv_zq)
        val tvDz = view.findViewById<TextView>(R.id.tv_dz)
        val llStart = view.findViewById<LinearLayout>(R.id.ll_start)

        // The withdrawal amount is shown exactly as the server string, with no formatting.
        tvAmount.text = data.withdrawalAmount
        tvZjtx.text = "直接" + ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
        tvZq.text = "开始" + ReplaceLetterUtils.replaceText("zq_z") + ReplaceLetterUtils.replaceText("zq_q")
        tvDz.text = ReplaceLetterUtils.replaceText("wx_w") + ReplaceLetterUtils.replaceText("wx_x") + ReplaceLetterUtils.replaceText("dk_d") + ReplaceLetterUtils.replaceText("dk_k") + " 实时" + ReplaceLetterUtils.replaceText("dz_d") + ReplaceLetterUtils.replaceText("dz_z")


        ivClose.setOnClickListener { dialog.cancel() }
        llStart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The flag is created fresh on every click, so each video starts unrewarded;
                // onReward writes it and onAdClose reads it on the same listener object.
                var reward = false
                // Whichever of onAdShow, onAdComplete, onAdClose or onError comes first hides this
                // loading dialog.
                LoadingDialog.show(context)
                RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
                    override fun onAdClose(ecpm: String) {
                        LoadingDialog.cancel()
                        // A close without a reward leaves this dialog open, so the user can try
                        // the video again.
                        if (reward) {
                            // This dialog is cancelled before the request is made, so a failed
                            // request leaves neither this dialog nor the result dialog on screen.
                            dialog.cancel()
                            val user_id = TokenManager.getUseID()
                            val appid = ConfigManager.appId.toInt()
                            // ecpm is parsed as a Double and truncated, so a non-numeric string
                            // throws NumberFormatException here. Example: ecpm "12.7", user id 5
                            // and app id 3 give 12 + 5 + 3 + 100 = 120.
                            var event_id = ecpm.toDouble().toInt() + user_id + appid + 100
                            // The token is the MD5 of the truncated ecpm, the user id, the app id
                            // text and the user id again, joined as strings; with the numbers
                            // above the input is "12535".
                            var token = MD5Coder.encode(ecpm.toDouble().toInt().toString() +
                                    TokenManager.getUseID().toString() + ConfigManager.appId + TokenManager.getUseID().toString())

                            val params =
                                RetrofitManager.getInstance().getParams(AnswerAwardByGReq(1 , 1 ,  ecpm.toDouble().toInt(), event_id, token))
                            // The JSON string returned by getParams is sent unchanged as the POST
                            // body.
                            val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                            // The first argument of getWifiVideo is the MD5 of the params text
                            // with its length appended; a 40-character params string is hashed
                            // with "40" on the end. RxAdapter transformers set the schedulers and
                            // map errors before subscribing.
                            RetrofitManager.getInstance()
                                .getmRetrofit()
                                .create(CommonService::class.java)
                                .getWifiVideo(MD5Coder.encode(params + params.length), body)
                                .compose(RxAdapter.schedulersTransformer())
                                .compose(RxAdapter.exceptionTransformer())
                                .subscribe(object : BaseObserver<RespDTO<BusDataDTO<WifiVideoData>>>() {
                                    // Only onNext is overridden, so errors are left to whatever
                                    // BaseObserver does.
                                    override fun onNext(t: RespDTO<BusDataDTO<WifiVideoData>>) {
                                        Wifi1NewerAcquireResultDialog.show(context, t.data.busData)
                                    }
                                })
                        } else {
                            ToastUtil.showToast("请看完视频")
                        }

                    }

                    override fun onReward(isReward: Boolean) {
                        reward = isReward
                    }

                    // A failed load only shows a toast, and this dialog stays open for another
                    // try.
                    override fun onError() {
                        LoadingDialog.cancel()
                        ToastUtil.showToast("视频加载失败，请稍后再试")
                    }

                    override fun onAdVideoBarClick() {

                    }

                    override fun onAdShow() {
                        LoadingDialog.cancel()
                    }

                    override fun onAdComplete() {
                        LoadingDialog.cancel()
                    }

                    override fun onAdSkip() {

                    }
                })
            }
        })

        // With setCancelable(false), neither an outside touch nor the back key closes the dialog;
        // only iv_close or a rewarded video does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    interface ClickListener {
        fun click()
    }
}
