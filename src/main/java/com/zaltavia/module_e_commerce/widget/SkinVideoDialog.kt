/*
 * Builds a modal reward dialog and runs the reward video behind its acquire button. show()
 * inflates the layout, optionally fills the ad containers through showExpress, and wires the close
 * icon and the acquire button. The acquire button calls playVideo, which shows a loading indicator
 * and starts a reward video. When the ad closes, playVideo dismisses the dialog and passes the
 * ecpm to PlayVideo.getEcpm only if onReward last reported true. The dialog lives in the shared
 * dialog field, so playVideo dismisses whichever dialog show() created most recently.
 */
package com.zaltavia.module_e_commerce.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import lib.core.ad.video.RewardVideoHelper
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.module_ad.manager.DialogNativeExpressManager
import com.zaltavia.module_e_commerce.R
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.dialog.LoadingDialog

object SkinVideoDialog{
    /**
     * Null until the first show() call, which is why every use goes through ?.; each later show()
     * call replaces the reference without dismissing the earlier dialog.
     */
    var dialog: AlertDialog?=null
    /**
     * The manager is built from the activity that ActivityManager reports as current, not from the
     * dialog's context. Its listeners are empty, so load messages, successes and failures have no
     * effect on the dialog.
     */
    private fun  showExpress(fl_layout:FrameLayout,fl_container:FrameLayout,fl_layout_csj:FrameLayout,fl_container_csj:FrameLayout){
        val dialogNativeExpressManager= DialogNativeExpressManager(ActivityManager.getInstance().currentActivity())
        dialogNativeExpressManager.setLoadListener(object : DialogNativeExpressManager.LoadListener {
            override fun onLoad(msg: String?) {}
        })
        dialogNativeExpressManager.setAdListener(object : DialogNativeExpressManager.AdListener {
            override fun onCsjSuccess(ad: com.bytedance.sdk.openadsdk.TTNativeExpressAd?) {}
            override fun onGdtSuccess() {}
            override fun fail() {}
        })
        dialogNativeExpressManager.show(fl_layout,fl_container,fl_layout_csj,fl_container_csj)
    }

    fun show(context: Context, show_ad:Boolean,listener: PlayVideo){
        dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_skin_spz, null)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        // 一键领取
        val fl_acquire = view.findViewById<FrameLayout>(R.id.fl_acquire)
        val fl_layout = view.findViewById<FrameLayout>(R.id.fl_layout)
        val fl_container = view.findViewById<FrameLayout>(R.id.fl_container)
        //穿山甲广告
        val fl_layout_csj = view.findViewById<FrameLayout>(R.id.fl_layout_csj)
        val fl_container_csj = view.findViewById<FrameLayout>(R.id.fl_container_csj)
        // When show_ad is false, the ad containers stay exactly as the layout inflates them.
        if(show_ad){
            showExpress(fl_layout,fl_container,fl_layout_csj,fl_container_csj)
        }
        // Closing dismisses first and then calls listener.close(); this path never calls getEcpm.
        iv_close.setOnClickListener {
            dialog?.dismiss()
            listener.close()
        }
        fl_acquire.setOnClickListener { playVideo(context, listener) }
        // Back presses and outside touches cannot close the dialog, so it closes only through
        // iv_close or through the end of a video in playVideo.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setView(view)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()
    }

    fun playVideo(context: Context,listener: PlayVideo) {
        LoadingDialog.show(context)
        // Only set when the ad reports the video was watched far enough to earn the reward
        var rewarded=false
        RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
            override fun onAdComplete() {}
            override fun onAdClose(ecpm: String) {
                LoadingDialog.cancel()
                dialog?.dismiss()
                // rewarded changes only in onReward, so a close without that callback shows the
                // toast and never calls getEcpm.
                if (rewarded) {
                    listener.getEcpm(ecpm)
                } else {
                    ToastUtil.showToast("领奖失败，请播放完广告~")
                }
            }

            override fun onAdSkip() {}
            override fun onAdShow() {
                LoadingDialog.cancel()
            }

            // On an error the dialog stays open and the listener is not called, so the user can
            // press acquire again.
            override fun onError() {
                LoadingDialog.cancel()
            }

            // The latest value wins, so a later onReward(false) clears an earlier true before
            // onAdClose reads it.
            override fun onReward(isReward: Boolean) {
                rewarded = isReward
            }

            override fun onAdVideoBarClick() {
            }

        })
    }
    /**
     * getEcpm receives the ecpm string from onAdClose only after a reward; close is called only
     * from iv_close.
     */
    interface PlayVideo{
        fun getEcpm(ecpm:String)
        fun close()
    }
}
