/*
 * Shows the task center's recommended tasks and lets the user either go do a task or claim its
 * reward. Each row is bound by bindRecommendItem. An unfinished task gets a listener that jumps to
 * its jump_url. A finished one gets a click that posts a signed completion request through
 * CommonService. When that request succeeds, a notice is toasted for certain coin_status values,
 * and the shared TaskCenterViewModel is asked to refresh the task center.
 */
package com.zaltavia.module_task.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.bean.TaskCenterInfoNewData
import com.zaltavia.frame.api.dto.CompleteRecommendTaskDataReq
import com.zaltavia.frame.api.dto.RespDTO
import com.zaltavia.frame.api.http.RxAdapter
import app.base.BaseObserver
import com.zaltavia.module_task.R
import com.zaltavia.module_task.mvvm.viewmodel.TaskCenterViewModel
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.coder.MD5Coder
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The typed list is cast to MutableList<Any> so the generic base adapter can hold it. convert
 * casts each item back to Recommend.
 */
class RecommendTaskAdapter(data: ArrayList<TaskCenterInfoNewData.Recommend>, mViewModel: TaskCenterViewModel) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_recommend_task, data as MutableList<Any>) {

    /**
     * This service is created once per adapter from the shared Retrofit instance and reused for
     * every claim request.
     */
    private val commonService: CommonService = RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java)
    /**
     * The view model is set in init and used only to refresh the task center after a claim
     * response.
     */
    private var viewModel: TaskCenterViewModel? = null

    init {
        viewModel = mViewModel
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindRecommendItem(holder, item as TaskCenterInfoNewData.Recommend)
    }

    @SuppressLint("SetTextI18n")
    protected fun bindRecommendItem(holder: BaseViewHolder, recommend: TaskCenterInfoNewData.Recommend) {
        val ivTaskIcon = holder.getView<ImageView>(R.id.iv_recommend_task_icon)
        val ivTaskBalanceOrCoin = holder.getView<ImageView>(R.id.iv_recommend_task_unit)
        val tvTaskTitle = holder.getView<TextView>(R.id.tv_recommend_task_title)
        val tvTaskBalance = holder.getView<TextView>(R.id.tv_recommend_task_balance)
        val llRecommendTask = holder.getView<LinearLayout>(R.id.ll_recommend_task)
        val tvRecommendTaskComplete = holder.getView<TextView>(R.id.tv_recommend_task_complete)

        // img is treated as a relative path and appended to a fixed base address.
        Glide.with(ivTaskIcon)
            .load("http://img-upload.example/" + recommend?.img)
            .into(ivTaskIcon)

        tvTaskTitle?.text = recommend?.name

        // is_coin equal to 1 picks the coin icon. Any other value, including 0, picks the balance
        // icon.
        if (recommend.is_coin == 1) {
            Glide.with(ivTaskBalanceOrCoin)
                .load(R.drawable.dialog_acquire_coins_coin)
                .into(ivTaskBalanceOrCoin)
        } else {
            Glide.with(ivTaskBalanceOrCoin)
                .load(R.drawable.dialog_acquire_coins_balance)
                .into(ivTaskBalanceOrCoin)
        }

        // recommend_txt is shown with a leading plus, so 10 renders as +10.
        tvTaskBalance?.text = "+" + recommend?.recommend_txt
        // Both branches set the background, label and listener, because the holder may be reused
        // from a row in the other state.
        if (recommend.has_complete) {
            llRecommendTask.setBackgroundResource(R.drawable.shape_newer_task)
            tvRecommendTaskComplete?.text = "领奖励"
            llRecommendTask.setOnClickListener {
                // Only the task's index is sent. The row itself is not changed here;
                // refreshTaskCenter runs once a response arrives.
                completeRecommendTask(
                    CompleteRecommendTaskDataReq(
                        recommend.index
                    )
                )
            }
        } else {
            llRecommendTask.setBackgroundResource(R.drawable.shape_base_task)
            tvRecommendTaskComplete?.text = "去完成"

            llRecommendTask.setOnClickListener(
                TaskRecommendTaskJumpListener(
                    recommend
                )
            )
        }
    }

    private fun completeRecommendTask(req: CompleteRecommendTaskDataReq) {
        // The same params string is both sent as the JSON body and hashed for the signature, so
        // the two must stay identical. For a 12-character params string, the hashed input is
        // params followed by 12.
        val params: String = RetrofitManager.getInstance().getParams(req)
        val body =
            RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)
        // request signature: MD5 of the params followed by their length
        val sign = MD5Coder.encode(params + params.length)

        // RxAdapter sets the schedulers and maps errors before BaseObserver sees a result. A
        // failed request never reaches onNext, so no refresh happens then.
        commonService.completeRecommendTask(sign, body)
            .compose(RxAdapter.schedulersTransformer<RespDTO<TaskCenterInfoNewData>>())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(object : BaseObserver<Any>() {
                override fun onNext(t: Any) {
                    val data = t as RespDTO<TaskCenterInfoNewData>
                    // Only -3 and -1 produce a toast. Any other coin_status is silent, but the
                    // refresh below still runs for every response that reaches onNext.
                    when (data.data.busData.coin_status) {
                        -3 -> {
                            ToastUtil.showToast("今日已抢完，请明日再来")
                        }
                        -1 -> {
                            ToastUtil.showToast("未配置")
                        }
                    }
                    viewModel?.refreshTaskCenter()

                }


            })
    }

}
