/*
 * Shows the reward progress returned by the server and, depending on data.can, either sends the
 * user to the withdraw screen or offers another reward video. The video path matches
 * Wifi1NewerAcquireDialog: a local reward flag shared by the RewardVideoHelper callbacks, then a
 * signed JSON POST on a rewarded close. On success this dialog dismisses itself and calls show
 * again with the fresh WifiVideoData. Each round therefore replaces the dialog with a new instance
 * instead of updating its views. The cycle ends when the server reports can as true or the user
 * taps close.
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
import com.zaltavia.view.CustomProgressBar3
import com.zaltavia.view.dialog.LoadingDialog

import app.common.router.RouterHelper

import app.base.BaseObserver

import lib.core.ad.video.RewardVideoHelper

import okhttp3.MediaType
import okhttp3.RequestBody

object Wifi1NewerAcquireResultDialog {

    @SuppressLint("SetTextI18n")
    fun show(context: Context, data: WifiVideoData) {

        // create() defers display until the view, cancel rules and window size are applied at the
        // end of show.
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_wifi1_newer_acquire_result, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvCoins1 = view.findViewById<TextView>(R.id.tv_coins1)
        val tvAmount = view.findViewById<TextView>(R.id.tv_amount)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val progress = view.findViewById<CustomProgressBar3>(R.id.progress)
        val tvCurrentProgress = view.findViewById<TextView>(R.id.tv_current_progress)
        val tvGap = view.findViewById<TextView>(R.id.tv_gap)
        val ivVideo = view.findViewById<ImageView>(R.id.iv_video)
        val tvStart = view.findViewById<TextView>(R.id.tv_start)
        val llStart = view.findViewById<LinearLayout>(R.id.ll_start)
        val tvJb = view.findViewById<TextView>(R.id.tv_jb)
        val tvDz = view.findViewById<TextView>(R.id.tv_dz)
        val tvYue = view.findViewById<TextView>(R.id.tv_yue)

        tvJb.text = ReplaceLetterUtils.replaceText("jb_j") + ReplaceLetterUtils.replaceText("jb_b")
        tvDz.text = ReplaceLetterUtils.replaceText("wx_w") + ReplaceLetterUtils.replaceText("wx_x") + ReplaceLetterUtils.replaceText("dk_d") + ReplaceLetterUtils.replaceText("dk_k") + " 实时" + ReplaceLetterUtils.replaceText("dz_d") + ReplaceLetterUtils.replaceText("dz_z")
        tvYue.text = ReplaceLetterUtils.replaceText("zh_z") + ReplaceLetterUtils.replaceText("zh_h") + ReplaceLetterUtils.replaceText("ye_y") + ReplaceLetterUtils.replaceText("ye_e") + "："

        // Coin and balance values are shown exactly as the server strings.
        tvCoins1.text = data.coin
        tvAmount.text = data.balance
        // The title places the server's withdrawalAmount between fixed text pieces.
        tvTitle.text = "新用户专享" + data.withdrawalAmount + "元" + ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
        // progress is a numeric string. For "37.5", the bar gets 37 after truncation while the
        // label below shows "37.5%". A non-numeric value throws NumberFormatException here.
        progress.setProgress(data.progress.toDouble().toInt())
        tvCurrentProgress.text = data.progress + "%"
        // need is shown verbatim as the remaining gap.
        tvGap.text = "仅差" + data.need + "元"
        // can chooses the button's role: true hides the video icon and opens withdrawal, false
        // shows the icon and runs another video round.
        if (data.can) {
            ivVideo.visibility = View.GONE
            tvStart.text = ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
            llStart.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The dialog is cancelled before navigating, so it is not left open when the
                    // withdraw screen appears.
                    dialog.cancel()
                    RouterHelper.navigate("/moduleWithdraw/WithdrawActivity")
                }
            })

        } else {
            ivVideo.visibility = View.VISIBLE
            tvStart.text = "继续" + ReplaceLetterUtils.replaceText("zq_z") + ReplaceLetterUtils.replaceText("zq_q")
            llStart.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The flag is created fresh on every click, so every video round starts
                    // unrewarded until onReward reports true.
                    var reward = false
                    // Whichever of onAdShow, onAdComplete, onAdClose or onError arrives first
                    // hides this loading dialog.
                    LoadingDialog.show(context)
                    RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
                        override fun onAdClose(ecpm: String) {
                            LoadingDialog.cancel()
                            if (reward) {
                                // Unlike the first dialog, this one stays open while the request
                                // runs and is dismissed only in onNext, so a failed request leaves
                                // the current progress on screen.
                                val user_id = TokenManager.getUseID()
                                val appid = ConfigManager.appId.toInt()
                                // Same derivation as the first dialog: ecpm "12.7", user id 5 and
                                // app id 3 give 12 + 5 + 3 + 100 = 120.
                                var event_id = ecpm.toDouble().toInt() + user_id + appid + 100
                                // The token hashes the joined string of truncated ecpm, user id,
                                // app id and user id again, for example "12535".
                                var token = MD5Coder.encode(ecpm.toDouble().toInt().toString() +
                                        TokenManager.getUseID().toString() + ConfigManager.appId + TokenManager.getUseID().toString())

                                val params =
                                    RetrofitManager.getInstance().getParams(AnswerAwardByGReq(1 , 1 ,  ecpm.toDouble().toInt(), event_id, token))
                                val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                                RetrofitManager.getInstance()
                                    .getmRetrofit()
                                    .create(CommonService::class.java)
                                    .getWifiVideo(MD5Coder.encode(params + params.length), body)
                                    .compose(RxAdapter.schedulersTransformer())
                                    .compose(RxAdapter.exceptionTransformer())
                                    .subscribe(object : BaseObserver<RespDTO<BusDataDTO<WifiVideoData>>>() {
                                        override fun onNext(t: RespDTO<BusDataDTO<WifiVideoData>>) {
                                            // The old instance is dismissed before the new one is
                                            // shown, so only one result dialog is ever on screen.
                                            dialog.dismiss()
                                            // Calling show again rebuilds every view and listener
                                            // from the new data, including the can branch.
                                            Wifi1NewerAcquireResultDialog.show(context, t.data.busData)
                                        }
                                    })
                            } else {
                                // An unrewarded close shows only a toast; the current dialog and
                                // its progress stay as they were.
                                ToastUtil.showToast("请看完视频")
                            }

                        }

                        override fun onReward(isReward: Boolean) {
                            reward = isReward
                        }

                        override fun onError() {
                            LoadingDialog.cancel()
                            // A failed video load leaves the dialog open so the button can be
                            // pressed again.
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
        }
        // The close listener is set after both branches, so it applies whichever way can went.
        ivClose.setOnClickListener { dialog.cancel() }

        // With setCancelable(false), only iv_close, the withdraw button or a successful video
        // round removes the dialog.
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
