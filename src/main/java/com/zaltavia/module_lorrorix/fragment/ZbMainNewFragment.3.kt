package com.zaltavia.module_lorrorix.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.zaltavia.frame.api.RetrofitManagerZb
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.dto.ZbNewTaskListReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.adapter.ZbMainNewList1Adapter
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_lorrorix.view.LuckBag5FloatWnd
import com.zaltavia.module_lorrorix.view.LuckBag6FloatWnd
import com.zaltavia.utils.coder.MD5Coder
import lorrorix.shared.net.observer.TaskListObserver
import app.lorrorix.api.TaskApi
import okhttp3.MediaType
import okhttp3.RequestBody

class ZbMainNewFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {
    companion object {
        @JvmStatic
        var cashIndexData : YwCashIndexData?=null
    }

    var selectedTab = 0
    private var headerLayout: LinearLayout? = null

    lateinit var headView: View
    lateinit var cardView: View
    lateinit var bannerView: View
    lateinit var flttzView: View
    lateinit var rewardView: View
    lateinit var rwcbView: View
    lateinit var shareView: View
    lateinit var inviteView: View

    private var titleText: TextView? = null
    private var moneyText: TextView? = null
    private var rateText: TextView? = null
    private var emptyView: View? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    private var balanceText: TextView? = null
    private var adFrame: FrameLayout? = null

    private var flLeagueTip: FrameLayout? = null

    private var bottomFrame: FrameLayout? = null


    private var adapter = ZbMainNewList1Adapter(ArrayList())
    var pageNum = 1



    override fun onDestroy() {
        super.onDestroy()
        LuckBag5FloatWnd.destroy()
        LuckBag6FloatWnd.destroy()
    }

    private fun postTaskListRequest(showLoading: Boolean, taskType: Int) {
        val toJson = RetrofitManagerZb.getInstance().getParamsZb(
            ZbNewTaskListReq(
                current_page = pageNum,
                task_type = taskType
            ))
        val requestBody = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), toJson)
        // request signature: MD5 of the body followed by its length
        val sign = MD5Coder.encode(toJson + toJson.length)

        val api = RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java)
        api.getUpTaskList(sign, requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(TaskListObserver(this, showLoading))
    }
}
