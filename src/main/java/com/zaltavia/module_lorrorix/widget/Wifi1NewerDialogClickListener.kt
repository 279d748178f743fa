/*
 * Plays a reward video on click and, when the video closes with a reward, records a preference
 * flag, cancels the dialog it was given and opens Wifi1NewerAcquireDialog with the same
 * WifiIndexData. The reward flag is written by onReward and read in onAdClose, so onReward must
 * report true first for the flow to advance.
 */
package com.zaltavia.module_lorrorix.widget

import android.content.Context
import android.view.View

import com.zaltavia.frame.api.bean.WifiIndexData
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.dialog.LoadingDialog

import lib.core.ad.video.RewardVideoHelper

class Wifi1NewerDialogClickListener(val context: Context, val dialog: androidx.appcompat.app.AlertDialog, val data: WifiIndexData) : View.OnClickListener {
    override fun onClick(v: View) {

        // The flag is created fresh on every click, so each video must earn its own reward.
        var reward = false
        LoadingDialog.show(context)
        RewardVideoHelper.showVideo(context, object : RewardVideoHelper.Listener {
            override fun onAdClose(ecpm: String) {
                LoadingDialog.cancel()
                if (reward) {
                    // The flag is written only on a rewarded close, before this dialog is
                    // cancelled and the next one is opened.
                    SPUtils.getInstance().put("key_wifi1_newer", true)
                    dialog.cancel()
                    Wifi1NewerAcquireDialog.show(context, data)
                } else {
                    // Without a reward, only a toast appears and the given dialog stays open.
                    ToastUtil.showToast("请看完视频")
                }
            }

            override fun onReward(isReward: Boolean) {
                reward = isReward
            }

            override fun onError() {
                // A load failure shows a toast and does not touch the dialog or the preference
                // flag.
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
}
