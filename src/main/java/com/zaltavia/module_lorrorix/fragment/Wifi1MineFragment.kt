/*
 * Builds a profile-style page that, every time its visibility changes, makes the status bar
 * transparent and posts a signed request for the user's base info, handing the result to
 * UserInfoObserver. During setup it fills the withdraw label, sizes the banner container and loads
 * a banner ad into it, and attaches a shared listener object to each menu row. The ViewModel comes
 * from HomeModelFactory, built with the activity's application.
 */
package com.zaltavia.module_lorrorix.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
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
import lib.core.findyr.fragment.AboutUsClickListener
import lib.core.findyr.fragment.ContactUsClickListener
import lib.core.findyr.fragment.ExchangeCoinClickListener
import app.core.findyr.ui.MineBannerCallback2
import lib.core.findyr.fragment.MkfccClickListener
import lib.core.findyr.fragment.SettingClickListener
import lib.core.findyr.fragment.SjcsClickListener
import lib.core.findyr.fragment.TtccClickListener
import app.core.findyr.ui.UserInfoObserver
import lib.core.findyr.fragment.WithdrawClickListener
import lib.core.findyr.fragment.WithdrawTextClickListener
import okhttp3.MediaType
import okhttp3.RequestBody

class Wifi1MineFragment : BaseMvvmFragment<ViewDataBinding, HomeZbViewModel>() {


    companion object {
        @JvmStatic
        fun newInstance(): Wifi1MineFragment = Wifi1MineFragment()
    }

    /**
     * Builds the body from RetrofitManager's params with no extra fields and posts it with its
     * sign to getUserBaseInfo. The call goes through the scheduler and exception transformers, and
     * UserInfoObserver, bound to this fragment, receives the outcome.
     */
    private fun requestUserInfo() {

        val params: String = RetrofitManager.getInstance().getParams(null)

        // The same params string is both the JSON body and the sign input, so both must come from
        // this one getParams call or the sign will not match the body.
        val requestBody: RequestBody =
                RequestBody.create(MediaType.get(RetrofitManager.JsonMediaType), params)

        // The request is signed with the MD5 of the params followed by their length
        val sign: String = MD5Coder.encode(params + params.length)

        // Sign and body travel together; for example, params "abc" (length 3) is hashed as "abc3".
        RetrofitManager.getInstance().commonService
                .getUserBaseInfo(sign, requestBody)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(UserInfoObserver(this))


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi1_mine
    }

    override fun getViewModelClass(): Class<HomeZbViewModel> {
        return HomeZbViewModel::class.java
    }

    /**
     * The factory result is asserted non-null with !!, so a null instance would throw here.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(
                requireActivity().application
        )!!
    }

    /**
     * Runs on every visibility change, including when visible is false or null, so the status bar
     * call and the user info request repeat each time.
     */
    override fun onVisibilityChanged(visible: Boolean?) {
        super.onVisibilityChanged(visible)
        StatusBarUtils.transparencyBar(requireActivity(), false)
        requestUserInfo()
    }

    override fun initObservers() {
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The label is joined from the two strings ReplaceLetterUtils returns for these keys; the
        // lint suppression covers this concatenation.
        requireView().findViewById<TextView>(R.id.tv_withdraw).text = ReplaceLetterUtils.replaceText("tx_t") + ReplaceLetterUtils.replaceText("tx_x")
        // requireView throws if the view is not yet created, so initData must run after the layout
        // is inflated.
        initBanner(requireContext(), requireView().findViewById<FrameLayout>(R.id.fl_banner))
    }

    /**
     * Each row gets an object referenced without construction, so no fragment is passed to these
     * listeners; only tv_withdraw and ll_withdraw differ in which withdraw listener they use.
     */
    override fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_exchange_coin).setOnClickListener(
                ExchangeCoinClickListener
        )
        requireView().findViewById<LinearLayout>(R.id.ll_withdraw).setOnClickListener(
                WithdrawClickListener
        )
        requireView().findViewById<TextView>(R.id.tv_withdraw).setOnClickListener(
                WithdrawTextClickListener
        )
        requireView().findViewById<LinearLayout>(R.id.ll_ttcc).setOnClickListener(
                TtccClickListener
        )
        requireView().findViewById<LinearLayout>(R.id.ll_mkfcc).setOnClickListener(
                MkfccClickListener
        )
        requireView().findViewById<LinearLayout>(R.id.ll_sjcs).setOnClickListener(
                SjcsClickListener
        )
        requireView().findViewById<LinearLayout>(R.id.ll_setting).setOnClickListener(
                SettingClickListener
        )
        requireView().findViewById<LinearLayout>(R.id.ll_contact_us).setOnClickListener(
                ContactUsClickListener
        )
        requireView().findViewById<LinearLayout>(R.id.ll_about_us).setOnClickListener(
                AboutUsClickListener
        )

    }


    /**
     * Width is the screen width less 34dp; for example, a 1080px screen at density 3 gives 1080 -
     * 102 = 978px. That same width is set on the container and passed to the loader so the ad fits
     * its slot.
     */
    fun initBanner(context: Context, fl_banner: ViewGroup) {

        var screenWidth: Int = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34F)

        // Assigning layoutParams back after changing the width makes the view request a new
        // layout; changing the width field alone would not.
        fl_banner.layoutParams.apply {
            width = screenWidth
            fl_banner.layoutParams = this
        }

        BannerAdLoader.BannerLoader.load(context, fl_banner, screenWidth, MineBannerCallback2(this, context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
