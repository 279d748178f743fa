/*
 * Shows the current Wi-Fi name and offers buttons whose click handlers are outside classes given
 * this fragment. Those handlers call back through the companion's scanWifi and rotate, which start
 * a background WifiScanTask thread and animate a view toward an angle. On each visibility change
 * the status bar is made transparent and either a toast appears when there is no network or the
 * SSID is shown. Setup hides the back icon and loads a banner sized to screen width minus 34dp.
 * currentRotation is the state shared between rotate calls.
 */
package com.zaltavia.module_lorrorix.fragment

import android.Manifest
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.net.wifi.WifiManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_lorrorix.R
import com.zaltavia.module_lorrorix.mvvm.factory.HomeModelFactory
import com.zaltavia.module_lorrorix.mvvm.viewmodel.HomeZbViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.NetUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.utils.Utils
import app.core.ad.loader.BannerAdLoader
import app.core.findyr.ui.GameSpeedUpClick
import app.core.findyr.ui.StartCsClick
import app.core.findyr.ui.WifiScanTask
import app.core.findyr.ui.WifiSpeedUpClick
import app.core.findyr.ui.WlcsBannerCallback
import io.reactivex.disposables.Disposable

class Wifi1WlcsFragment : BaseMvvmFragment<ViewDataBinding, HomeZbViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): Wifi1WlcsFragment = Wifi1WlcsFragment()

        // Entry points for the click and scan callbacks to reach the private methods
        @JvmStatic
        fun scanWifi(wifi1WlcsFragment: Wifi1WlcsFragment) {
            wifi1WlcsFragment.startWifiScan()
        }

        @JvmStatic
        fun rotate(wifi1WlcsFragment: Wifi1WlcsFragment, view: View, angle: Float) {
            wifi1WlcsFragment.rotateView(view, angle)
        }
    }

    /**
     * Last angle given to rotateView; each new animation starts from it so successive rotations
     * continue rather than jumping back to zero.
     */
    var currentRotation = 0F
    var disposable: Disposable? = null
    val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Each call starts a new plain thread, so repeated calls can run several scans at once;
     * WifiScanTask gets this fragment to act on.
     */
    private fun startWifiScan() {

        Thread(WifiScanTask(this@Wifi1WlcsFragment)).start()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi1_wlcs
    }

    override fun getViewModelClass(): Class<HomeZbViewModel> {
        return HomeZbViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(
                requireActivity().application
        )!!
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun initObservers() {
    }

    override fun initData() {

        requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        initBanner(requireContext(), requireView().findViewById<FrameLayout>(R.id.fl_banner))
    }

    override fun initListener() {
        requireView().findViewById<FrameLayout>(R.id.fl_start_cs).setOnClickListener(
                StartCsClick(this)
        )
        requireView().findViewById<LinearLayout>(R.id.ll_wifi_speed_up).setOnClickListener(
                WifiSpeedUpClick(this)
        )
        requireView().findViewById<LinearLayout>(R.id.ll_game_speed_up).setOnClickListener(
                GameSpeedUpClick(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The pivot sits at 90% of the view's width and 20% of its height. Going from currentRotation
     * 0 to angle 90 animates over 500 ms, and fillAfter keeps the view drawn at 90; a later call
     * with 180 then animates 90 to 180.
     */
    private fun rotateView(view: View, angle: Float) {
        var rotateAnimation = RotateAnimation(
                currentRotation, angle,
                Animation.RELATIVE_TO_SELF, 0.9F,
                Animation.RELATIVE_TO_SELF, 0.2F
        ).apply {
            duration = 500 // 动画持续时间，单位毫秒
            fillAfter = true // 动画停止后保持最终状态
            repeatCount = 0 // 不重复播放
        }
        view.startAnimation(rotateAnimation)
        // Updated after starting so the next call begins where this one ends, since the animation
        // does not change the view's own rotation property.
        currentRotation = angle
    }

    override fun onVisibilityChanged(visible: Boolean?) {
        super.onVisibilityChanged(visible)
        StatusBarUtils.transparencyBar(requireActivity(), false)
        // With no network only the toast is shown, and the SSID label keeps whatever text it had.
        if (NetUtils.isNetWorkState() == NetUtils.NetType.NO_NET) {
            ToastUtil.showToast("请打开网络连接")
        } else {
            // connectionInfo.ssid wraps UTF-8 names in double quotes, so these are stripped; for
            // example, "Home" with quotes is shown as Home.
            val wifiManager =
                    Utils.getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            requireView().findViewById<TextView>(R.id.tv_wifi_name).text =
                    wifiManager.connectionInfo.ssid.replace("\"", "")
        }
    }

    /**
     * Uses the same width rule as the profile page's banner (screen width less 34dp), applied to
     * the container and passed to the loader along with WlcsBannerCallback.
     */
    fun initBanner(context: Context, fl_banner: ViewGroup) {
        var screenWidth: Int = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34F)

        fl_banner.layoutParams.apply {
            width = screenWidth
            fl_banner.layoutParams = this
        }
        BannerAdLoader.BannerLoader.load(context, fl_banner, screenWidth, WlcsBannerCallback(this, context))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
