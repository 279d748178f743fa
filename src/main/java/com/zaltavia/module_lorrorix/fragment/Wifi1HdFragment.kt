/*
 * Shows five daily optimize entries, each either as its clickable row or as its finished panel,
 * plus a banner ad sized to the screen. Each time visibility changes, the fragment compares
 * today's date string from formatDate with the one stored under key_recharge_date in SPUtils. On
 * the same day it shows each entry according to its stored flag; on a new day it clears all five
 * flags, stores today and shows every row. initData hides the back button and loads the banner,
 * and initListener binds one listener per row, each given this fragment.
 */
package com.zaltavia.module_lorrorix.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.sp.SPUtils

import app.core.ad.loader.BannerAdLoader
import lib.core.findyr.fragment.HdBannerCallback
import lib.core.findyr.fragment.Optimize1ClickListener
import lib.core.findyr.fragment.Optimize2ClickListener
import lib.core.findyr.fragment.Optimize3ClickListener
import lib.core.findyr.fragment.Optimize4ClickListener
import lib.core.findyr.fragment.Optimize5ClickListener

import java.util.Calendar

/**
 * Keeps no fields of its own; all per-day state lives in SPUtils and in the visibility of the
 * paired views.
 */
class Wifi1HdFragment : BaseMvvmFragment<ViewDataBinding, HomeZbViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): Wifi1HdFragment {
            return Wifi1HdFragment()
        }
    }

    /**
     * Returns the calendar day that is days away from now as year.month.day with no zero padding;
     * Calendar months start at 0, so month index 2 prints as 3 and day 5 prints as 5. Only
     * formatDate(0) is used, so the string changes once per local day, and the comparison in
     * onVisibilityChanged depends on this format staying identical between the stored and the
     * fresh value.
     */
    private fun formatDate(days: Int): String {
        val currentDate = Calendar.getInstance()
        currentDate.add(Calendar.DATE, days)
        return currentDate.get(Calendar.YEAR).toString() + "." + (currentDate.get(Calendar.MONTH) + 1).toString() + "." + currentDate.get(Calendar.DAY_OF_MONTH).toString()// 格式化日期
    }

    /**
     * Runs on every visibility change, hidden as well as shown, because isVisible is never read;
     * the status bar is set with true each time.
     */
    override fun onVisibilityChanged(isVisible: Boolean?) {
        super.onVisibilityChanged(isVisible)
        StatusBarUtils.transparencyBar(requireActivity(), true)
        // On the first run the stored date defaults to an empty string, which never equals a
        // formatted date, so the reset branch runs and seeds the key.
        if (formatDate(0) == SPUtils.getInstance().get("key_recharge_date", "") as String) {
            // A true flag shows the finished panel and hides the row, and a false one does the
            // reverse; the same pattern repeats for all five pairs, with ids 1 to 5 matching the
            // keys pm, ly, mkf, wx and gps in that order.
            var rechargePm = SPUtils.getInstance().get("key_recharge_pm", false) as Boolean
            if (rechargePm) {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish1).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize1).visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish1).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize1).visibility = View.VISIBLE
            }

            var rechargeLY = SPUtils.getInstance().get("key_recharge_ly", false) as Boolean
            if (rechargeLY) {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish2).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize2).visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish2).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize2).visibility = View.VISIBLE
            }

            var rechargeMKF = SPUtils.getInstance().get("key_recharge_mkf", false) as Boolean
            if (rechargeMKF) {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish3).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize3).visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish3).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize3).visibility = View.VISIBLE
            }

            var rechargeWX = SPUtils.getInstance().get("key_recharge_wx", false) as Boolean
            if (rechargeWX) {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish4).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize4).visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish4).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize4).visibility = View.VISIBLE
            }

            var rechargeGPS = SPUtils.getInstance().get("key_recharge_gps", false) as Boolean
            if (rechargeGPS) {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish5).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize5).visibility = View.GONE
            } else {
                requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish5).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_optimize5).visibility = View.VISIBLE
            }
        } else {
            // Flags are cleared before the new date is written, so if this stops partway the
            // stored date is still old and the whole reset repeats on the next call.
            SPUtils.getInstance().put("key_recharge_pm",false)
            SPUtils.getInstance().put("key_recharge_ly",false)
            SPUtils.getInstance().put("key_recharge_mkf",false)
            SPUtils.getInstance().put("key_recharge_wx",false)
            SPUtils.getInstance().put("key_recharge_gps",false)
            SPUtils.getInstance().put("key_recharge_date", formatDate(0))
            // Sets every pair to its false-flag state directly, so the views match the cleared
            // flags without reading them back.
            requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish1).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_optimize1).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish2).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_optimize2).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish3).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_optimize3).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish4).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_optimize4).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_optimize_finish5).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_optimize5).visibility = View.VISIBLE
        }
    }

    /**
     * requireView throws while no view exists, so this and initListener must run only after the
     * view is created.
     */
    override fun initData() {
        requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        loadBanner(requireContext(), requireView().findViewById(R.id.fl_banner))
    }

    /**
     * Each listener receives this fragment; a row hidden with GONE keeps its listener but gets no
     * clicks until it is shown again.
     */
    override fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_optimize1).setOnClickListener(Optimize1ClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.ll_optimize2).setOnClickListener(Optimize2ClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.ll_optimize3).setOnClickListener(Optimize3ClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.ll_optimize4).setOnClickListener(Optimize4ClickListener(this))
        requireView().findViewById<LinearLayout>(R.id.ll_optimize5).setOnClickListener(Optimize5ClickListener(this))

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi1_hd
    }


    override fun getViewModelClass(): Class<HomeZbViewModel> {
        return HomeZbViewModel::class.java
    }

    /**
     * The !! throws a NullPointerException if getInstance returns null.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!

    }

    override fun initObservers() {

    }

    /**
     * Narrows the banner container to the screen width minus 34dp and passes the same width to the
     * loader, so the ad and its container agree; if dp2px(34f) returns 102 on a 1080px screen,
     * both get 978. The container must already have layout params, or reading width throws.
     */
    fun loadBanner(context: Context, fl_banner: ViewGroup) {
        var bannerWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        val layoutParam: ViewGroup.LayoutParams = fl_banner.layoutParams
        layoutParam.width = bannerWidth
        fl_banner.layoutParams = layoutParam
        BannerAdLoader.BannerLoader.load(context, fl_banner, bannerWidth, HdBannerCallback(this, context))
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
