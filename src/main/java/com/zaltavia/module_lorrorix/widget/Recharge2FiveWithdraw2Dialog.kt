/*
 * Shows a non-cancelable dialog with withdraw progress: `has` out of `need` steps. When `has`
 * reaches `need`, the button closes the dialog and routes to the withdraw screen. Otherwise it
 * plays a reward video. Only if the video granted a reward before it closed, it reports completion
 * to the server, fetches the withdraw rules again and reopens this dialog with the first rule.
 * Each reopen builds a new dialog from fresh data after cancelling the old one, so dialogs never
 * stack.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.Recharge2GetWithdrawFirstData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import com.zaltavia.view.dialog.LoadingDialog

import app.common.router.RouterHelper
import app.base.BaseObserver as DefaultObserver
import lib.core.ad.video.RewardVideoHelper

import okhttp3.MediaType
import okhttp3.RequestBody

object Recharge2FiveWithdraw2Dialog {
    @SuppressLint("SetTextI18n")
    fun show(context: Context, data: Recharge2GetWithdrawFirstData.Rules) {
        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_main2_five_withdraw2, null)
        // 关闭弹窗按钮
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // 提示
        val tvTips = view.findViewById<TextView>(R.id.tv_tips)
        // 已完成数量
        val tvComplete = view.findViewById<TextView>(R.id.tv_complete)
        // 总共多少步
        val tvSum = view.findViewById<TextView>(R.id.tv_sum)
        // 进度条
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        // 去提现 / 观看视频
        val tvWatch = view.findViewById<TextView>(R.id.tv_watch)

        val now = data.has
        val total = data.need
        tvComplete.text = now.toString()
        tvSum.text = total.toString()
        // ProgressBar keeps progress within 0..max, so with has 7 and need 5 the text reads 7 and
        // 5 but the bar is simply full; with need 0 and has 0 the withdraw branch is taken.
        progress.max = total
        progress.progress = now
        // The wording after the step count is built from ReplaceLetterUtils lookups by key, the
        // same pieces used for the button label below.
        tvTips.text = "仅需" + total + "步即可" + ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
        // 去提现
        if (data.has >= data.need) {
            tvWatch.text = "去" + ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
        }else{
            tvWatch.text = "观看视频"
        }


        /**
         * 绑定点击事件
         */
        ivClose.setOnClickListener {
            dialog.cancel()
        }
        tvWatch.setOnClickListener {
            if(data.has >= data.need){
                dialog.cancel()
                RouterHelper.navigate("/moduleWithdraw/WithdrawActivity")
            }else{
                // 看完广告才给用户奖励
                var reward = false
                // The loading dialog is dismissed in onAdShow, onAdComplete, onAdClose and
                // onError, but not in onAdSkip or onAdVideoBarClick.
                LoadingDialog.show(context)
                RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
                    override fun onAdShow() {
                        LoadingDialog.cancel()
                    }

                    override fun onAdComplete() {
                        LoadingDialog.cancel()
                    }

                    override fun onAdVideoBarClick() {

                    }

                    override fun onAdSkip() {

                    }

                    override fun onAdClose(ecpm: String) {
                        LoadingDialog.cancel()
                        if (reward) {
                            // The current dialog is cancelled before the network calls, so the
                            // dialog that show() reopens replaces it instead of stacking on top.
                            dialog.cancel()
                            // 广告回调成功，上报广告回调完成
                            val params = RetrofitManager.getInstance().getParams(null)
                            val body =
                                RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
                            val sign = MD5Coder.encode(params + params.length)
                            RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
                                .reportWithdrawAdGromoreComplete(sign, body)
                                .compose(RxAdapter.schedulersTransformer())
                                .compose(RxAdapter.exceptionTransformer())
                                .subscribe(object : DefaultObserver<RespDTO<Any>>() {
                                    // The report's response content is ignored; any successful
                                    // reply triggers a fresh rules fetch, signed the same way.
                                    override fun onNext(respDTO: RespDTO<Any>) {
                                        val params1 = RetrofitManager.getInstance().getParams(null)
                                        val body1 = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params1)
                                        val sign1 = MD5Coder.encode(params1 + params1.length)
                                        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java).getWithdrawFirst(sign1, body1)
                                            .compose(RxAdapter.schedulersTransformer())
                                            .compose(RxAdapter.exceptionTransformer())
                                            .subscribe(object : DefaultObserver<RespDTO<BusDataDTO<Recharge2GetWithdrawFirstData>>>() {
                                                override fun onNext(respDTO: RespDTO<BusDataDTO<Recharge2GetWithdrawFirstData>>) {
                                                    // A completed withdraw only shows a toast, and an
                                                    // empty or null rule list is treated as a
                                                    // configuration error; in both cases no dialog is
                                                    // reopened.
                                                    if (respDTO.data.busData.complete) {
                                                        ToastUtil.showToast("已经完成提现了")
                                                    } else {
                                                        if (respDTO.data.busData.rules.isNullOrEmpty()) {
                                                            ToastUtil.showToast("配置错误")
                                                        } else {
                                                            var rules = respDTO.data.busData.rules[0]
                                                            // Recursion into show() with the same context
                                                            // rebuilds the dialog from the first rule's new
                                                            // has/need values.
                                                            show(context, rules)
                                                        }
                                                    }
                                                }
                                            })
                                    }
                                })
                        }else{
                            // Without a reward the dialog stays open, so the user can press the
                            // button again and retry the video.
                            ToastUtil.showToast("请看完视频")
                        }
                    }

                    // A load failure leaves the reward flag false and the dialog open.
                    override fun onError() {
                        LoadingDialog.cancel()
                        ToastUtil.showToast("视频加载失败，请稍后再试")
                    }

                    override fun onReward(isReward: Boolean) {
                        reward = isReward
                    }
                })
            }
        }
        // Back press and outside taps cannot dismiss the dialog; only the close icon or the button
        // paths cancel it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    interface ClickListener {
        fun click()
        fun cancel()
    }
}
