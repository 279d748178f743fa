/*
 * Runs the account screen: coin and balance labels, a banner ad, menu rows for exchange, withdraw,
 * settings, contact and about, and a refresh of the user's base info from the server. On every
 * visibility change it sets the status bar and calls loadUserInfo, which posts a signed JSON body
 * through RetrofitManager and hands the result to UserInfoSubscriber with this fragment. initData
 * prepares the labels and banner, while initListener attaches listener objects that hold no
 * reference to the fragment.
 */
package com.zaltavia.module_lorrorix.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.zaltavia.frame.api.RetrofitManager
import com.zaltavia.frame.api.http.RxAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ReplaceLetterUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.coder.MD5Coder

import app.core.ad.loader.BannerAdLoader
import lib.core.findyr.fragment.ExchangeCoinClickListener
import lib.core.findyr.fragment.MineBannerCallback
import lib.core.findyr.fragment.MkfccClickListener
import lib.core.findyr.fragment.SettingClickListener
import lib.core.findyr.fragment.SjcsClickListener
import lib.core.findyr.fragment.TtccClickListener
import lib.core.findyr.fragment.UserInfoSubscriber
import lib.core.findyr.fragment.WithdrawClickListener
import lib.core.findyr.fragment.WithdrawTextClickListener
import lib.core.findyr.fragment.ContactUsClickListener
import lib.core.findyr.fragment.AboutUsClickListener

import okhttp3.MediaType
import okhttp3.RequestBody

class Wifi1Mine2Fragment : BaseMvvmFragment<ViewDataBinding, HomeZbViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): Wifi1Mine2Fragment {
            return Wifi1Mine2Fragment()
        }
    }

    /**
     * Sends a network request on each visibility change, hidden as well as shown, since isVisible
     * is not read, so repeated toggles send repeated requests.
     */
    override fun onVisibilityChanged(isVisible: Boolean?) {
        super.onVisibilityChanged(isVisible)
        StatusBarUtils.transparencyBar(requireActivity(), false)
        loadUserInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The coin row is hidden, yet both labels are still filled, each from two
        // ReplaceLetterUtils pieces placed between a fixed prefix and a unit suffix.
        requireView().findViewById<LinearLayout>(R.id.ll_coin).visibility=View.GONE
        requireView().findViewById<TextView>(R.id.tv_jb).text="我的"+ ReplaceLetterUtils.replaceText("jb_j")+ ReplaceLetterUtils.replaceText("jb_b")+"(个)"
        requireView().findViewById<TextView>(R.id.tv_yue).text="我的"+ ReplaceLetterUtils.replaceText("ye_y")+ ReplaceLetterUtils.replaceText("ye_e")+"(元)"
        loadBanner(requireContext(),requireView().findViewById(R.id.fl_banner))
    }

    override fun initListener() {
        // These listeners are passed as objects rather than constructed, so one instance serves
        // each view and none gets this fragment.
        requireView().findViewById<LinearLayout>(R.id.ll_exchange_coin).setOnClickListener(ExchangeCoinClickListener)
        requireView().findViewById<LinearLayout>(R.id.ll_withdraw).setOnClickListener(WithdrawClickListener)
        requireView().findViewById<TextView>(R.id.tv_withdraw).setOnClickListener(WithdrawTextClickListener)
        requireView().findViewById<LinearLayout>(R.id.ll_ttcc).setOnClickListener(TtccClickListener)
        requireView().findViewById<LinearLayout>(R.id.ll_mkfcc).setOnClickListener(MkfccClickListener)
        requireView().findViewById<LinearLayout>(R.id.ll_sjcs).setOnClickListener(SjcsClickListener)
        requireView().findViewById<LinearLayout>(R.id.ll_setting).setOnClickListener(SettingClickListener)
        requireView().findViewById<LinearLayout>(R.id.ll_contact_us).setOnClickListener(ContactUsClickListener)
        requireView().findViewById<LinearLayout>(R.id.ll_about_us).setOnClickListener(AboutUsClickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi1_mine
    }

    override fun getViewModelClass(): Class<HomeZbViewModel> {
        return HomeZbViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws a NullPointerException if getInstance returns null.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    override fun initObservers() {
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    /**
     * Builds the parameters with getParams(null), wraps them as a JSON RequestBody, and signs that
     * same string.
     */
    private fun loadUserInfo() {
        val jsonData = RetrofitManager.getInstance().getParams(null) // 请求参数
        val body = RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), jsonData) // 创建请求body
        // The signature is the MD5 of the JSON followed by its character count, so a 20-character
        // body is hashed as that text with 20 appended; body and signature come from one variable
        // and so always describe the same content.
        val localSign: String = MD5Coder.encode(jsonData + jsonData.length) // 本地签名
        // The scheduler transformer is applied before the exception transformer, and
        // UserInfoSubscriber receives this fragment to deliver the result.
        RetrofitManager.getInstance().commonService.getUserBaseInfo(localSign, body).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
                .subscribe(UserInfoSubscriber(this))
    }

    /**
     * Same sizing as the banner in Wifi1HdFragment: container and loader both get the screen width
     * minus 34dp, and only the callback, MineBannerCallback, differs.
     */
    fun loadBanner(context: Context, fl_banner: ViewGroup) {
        var bannerWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        val layoutParam: ViewGroup.LayoutParams = fl_banner.layoutParams
        layoutParam.width = bannerWidth
        fl_banner.layoutParams = layoutParam
        BannerAdLoader.BannerLoader.load(context, fl_banner, bannerWidth, MineBannerCallback(this, context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
