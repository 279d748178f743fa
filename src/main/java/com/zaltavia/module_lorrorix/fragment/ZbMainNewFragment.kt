package com.zaltavia.module_lorrorix.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.opensource.svgaplayer.SVGAParser
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.zaltavia.frame.api.CommonService
import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.RetrofitManagerZb
import com.zaltavia.frame.api.bean.YwCashIndexData
import com.zaltavia.frame.api.dto.ZbIdReq
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.adapter.ZbMainNewList1Adapter
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_lorrorix.view.LuckBag5FloatWnd
import com.zaltavia.module_lorrorix.view.LuckBag6FloatWnd
import com.zaltavia.utils.coder.MD5Coder
import app.lorrorix.api.TaskApi
import app.lorrorix.home.ui.CashIndexObserver
import app.lorrorix.home.ui.InterstitialListener
import app.lorrorix.home.ui.LuckBagHomeObserver
import app.lorrorix.home.ui.SkinHomeObserver
import app.lorrorix.home.ui.SvgaCallbackAdapter
import app.lorrorix.home.ui.SvgaClickListener
import app.lorrorix.home.ui.SvgaLoadCallback
import app.lorrorix.home.ui.TaskListObserver
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_zb_main_new.*

import okhttp3.MediaType
import okhttp3.RequestBody

class ZbMainNewFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override val layoutId: Int get() = R.layout.fragment_zb_main_new
    override val viewModelClass: Class<HomeViewModel> get() = HomeViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory = HomeModelFactory.getInstance(requireActivity().application)!!

    private var svgaParser: SVGAParser? = null
    lateinit var view_head: View
    lateinit var view1: View
    lateinit var view2: View
    lateinit var view3: View
    lateinit var view4: View
    lateinit var view5: View
    lateinit var view6: View
    lateinit var view7: View
    private lateinit var llOther: HorizontalScrollView
    private lateinit var mdrScroll: HorizontalScrollView
    private lateinit var ll_mdr: LinearLayout
    private lateinit var tv_tab_recommend: TextView
    private lateinit var tv_tab_easy: TextView
    private lateinit var tv_tab_fast: TextView
    private lateinit var tab_line1: View
    private lateinit var tab_line2: View
    private lateinit var tab_line3: View
    private lateinit var tvSearch: TextView
    private lateinit var flLeague: FrameLayout
    private lateinit var tvLeague: TextView
    private lateinit var tv_lucky_bag: TextView
    private lateinit var tvMrhb: TextView
    private lateinit var tvBadge: TextView
    private lateinit var tvCount: TextView
    private lateinit var tvInvitation: TextView
    private lateinit var llFirst: LinearLayout
    private lateinit var llSecond: LinearLayout
    private lateinit var llTab3: LinearLayout
    private lateinit var tvHint: TextView
    private lateinit var fl_search_tip: FrameLayout
    private lateinit var fl_league_tip: FrameLayout
    private lateinit var fl_empty: FrameLayout
    private lateinit var tvFooter: TextView

    var selectedTab = 0
    private var adapter = ZbMainNewList1Adapter(mutableListOf())
    var pageNum = 1

    companion object {
        var cashIndexData: YwCashIndexData? = null

        @JvmStatic
        fun createInstance(): ZbMainNewFragment = ZbMainNewFragment()
    }

    override fun observeData() {
        viewModel.cashIndex.observe(this, CashIndexObserver(this))
    }

    private fun reloadData() {
        viewModel.loadCashIndex()
    }

    private fun loadInterstitialAd() {
        interstitialAD = UnifiedInterstitialAD(
            requireActivity(),
            "YOUR_INTERSTITIAL_POS_ID",
            InterstitialListener(this)
        )
        val options: ServerSideVerificationOptions =
            ServerSideVerificationOptions.Builder().setCustomData("YOUR_CUSTOM_DATA")
                .setUserId("123456")
                .build()
        interstitialAD?.setServerSideVerificationOptions(options)
        interstitialAD?.loadFullScreenAD()
    }

    private fun requestLuckBagHomeData() {
        val jsonStr = RetrofitManager.getInstance().getParams(null)
        val requestBody: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), jsonStr)
        // Request signature: MD5 of the body content followed by its length
        val sb = jsonStr + jsonStr.length
        RetrofitManager.getInstance().getmRetrofit().create(CommonService::class.java).getLuckBagHomeData(MD5Coder.encode(sb), requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(LuckBagHomeObserver(this))
    }

    private fun initSvga() {
        svgaParser = SVGAParser(requireContext())
        svg.setClearsAfterStop(false)
        svgaParser?.decodeFromAssets("ttz.svga", SvgaLoadCallback(this))
        svg.setOnClickListener(SvgaClickListener(this))
        svg.setCallback(SvgaCallbackAdapter())
    }

    fun requestHomeData() {
        val jsonStr = RetrofitManager.getInstance().getParams(ZbIdReq("87"))
        val requestBody: RequestBody = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), jsonStr)
        val sb = jsonStr + jsonStr.length
        RetrofitManager.getInstance().getmRetrofit().create(TaskApi::class.java).getSkinHome(MD5Coder.encode(sb), requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(SkinHomeObserver())
    }

    fun requestZbData() {
        val jsonStr = RetrofitManagerZb.getInstance().getParamsZb(null)
        val requestBody: RequestBody = RequestBody.create(MediaType.get(RetrofitManagerZb.JsonMediaType), jsonStr)
        val sb = jsonStr + jsonStr.length
        RetrofitManagerZb.getInstance().getmRetrofit().create(TaskApi::class.java).getWaitDoList(MD5Coder.encode(sb), requestBody)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.exceptionTransformer())
            .subscribe(TaskListObserver(this))
    }

    override fun onDestroyView2() {
        super.onDestroyView2()
        LuckBag5FloatWnd.destroy()
        LuckBag6FloatWnd.destroy()
    }

    var interstitialAD: UnifiedInterstitialAD? = null
}
