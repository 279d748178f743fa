/*
 * Shows a permission prompt with a reward amount and unit, and asks the server to complete a task.
 * show builds the dialog, stores it in the shared dialog field and resets install. getAward sends
 * the task id as a signed JSON body. On success it dismisses the stored dialog and opens
 * OperationPreTaskAcquireAwardDialog with the returned amount and unit, and that dialog's refresh
 * posts a MessageEvent on the default EventBus. getAward closes the prompt only if show ran first;
 * otherwise dialog is null and the dismiss is skipped.
 */
package com.zaltavia.module_lorrorix.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.YwCashSkinIndexData
import com.zaltavia.frame.api.bean.YwTodayCashRewardData
import com.zaltavia.frame.api.dto.BusDataDTO
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.dto.YwPreTaskReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.module_lorrorix.R
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.coder.MD5Coder

import app.modules.base.common.event.MessageEvent
import app.base.BaseObserver

import org.greenrobot.eventbus.EventBus

import okhttp3.MediaType
import okhttp3.RequestBody

object OperationOpenPermissionDialog {

    /**
     * Holds only the latest dialog, since each show call replaces it, so an earlier prompt can no
     * longer be reached by getAward's dismiss.
     */
    var dialog: AlertDialog? = null
    @JvmField
    var install: Boolean = false

    @SuppressLint("SetTextI18n")
    fun show(context: Context, wait_get: YwCashSkinIndexData.Wait_get) {


        install = false

        dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()
        val v = LayoutInflater.from(context)
            .inflate(R.layout.dialog_operation_open_permisson, null)
        val ivClose = v.findViewById<ImageView>(R.id.iv_close)
        val tvPrice = v.findViewById<TextView>(R.id.tv_price)
        val tvUnit = v.findViewById<TextView>(R.id.tv_unit)
        val tvOpen = v.findViewById<TextView>(R.id.tv_open)
        val tvFj = v.findViewById<TextView>(R.id.tv_fj)

        tvFj.text = "开启访问及悬浮窗权限，确保" + ReplaceLetterUtils.replaceText("fj_f") + ReplaceLetterUtils.replaceText(
            "fj_j"
        ) + "及时且准确"


        tvPrice.text = wait_get.amount

        // is_coin chooses the unit: true joins two ReplaceLetterUtils lookups, false uses the
        // fixed 元.
        if (wait_get.is_coin){
            tvUnit.text = ReplaceLetterUtils.replaceText("jb_j")+ReplaceLetterUtils.replaceText("jb_b")
        }else{
            tvUnit.text = "元"
        }

        ivClose.setOnClickListener(OpenPermissionCloseListener)
        // A new confirm listener is built on each show, holding this call's context and wait_get.
        tvOpen.setOnClickListener(OpenPermissionConfirmListener(context,wait_get))

        // Back press and outside touch are both disabled, so only an explicit dismiss call closes
        // it, such as the one in getAward.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setView(v)
        // Full screen width, with height fitted to the inflated content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id, before any request is
     * built.
     */
    fun getAward(context: Context, id: String) {
        val params = RetrofitManager.getInstance().getParams(
            YwPreTaskReq(
                Integer.parseInt(id),
                true
            )
        )
        val body =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // The signature is the MD5 of the JSON string with its own length appended; for example, a
        // 20-character params is hashed as params followed by "20".
        val md5 = MD5Coder.encode(params + params.length)

        // Only onNext is overridden here, so errors follow whatever handling BaseObserver defines.
        RetrofitManager.getInstance().getmRetrofit()
            .create(CommonService::class.java)
            .getCompletePreTask(md5, body)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<RespDTO<BusDataDTO<YwTodayCashRewardData>>>() {
                override fun onNext(t: RespDTO<BusDataDTO<YwTodayCashRewardData>>) {

                    // The permission prompt closes before the reward dialog opens, so the two are
                    // not shown stacked.
                    dialog?.dismiss()

                    OperationPreTaskAcquireAwardDialog.show(
                        context,
                        t.data.busData.amount,
                        t.data.busData.is_coin,
                        object : OperationPreTaskAcquireAwardDialog.OnClick {
                            override fun refresh() {
                                // Code 17007 reaches every subscriber of MessageEvent on the
                                // default bus.
                                EventBus.getDefault().post(MessageEvent(17007))
                            }
                        }
                    )
                }

            })

    }
}
