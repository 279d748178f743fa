/*
 * Sets up a page that shows the connected Wi-Fi network name and a banner, and hands taps on back,
 * start and the two speed-up rows to listener objects built with this activity. A speed test runs
 * WlcsSpeedTestRunnable on a new background thread. The companion functions let outside code start
 * that test, run the completion hook and rotate a view, since those steps are private. rotateView
 * keeps its last target angle in rotation, so each turn begins where the previous one stopped.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.core.findyr.WlcsAdCallback
import app.core.findyr.WlcsBackClickListener
import app.core.findyr.WlcsBannerCallback
import app.core.findyr.WlcsGameSpeedClickListener
import app.core.findyr.WlcsSpeedTestRunnable
import app.core.findyr.WlcsStartClickListener
import app.core.findyr.WlcsWifiSpeedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.Utils
import io.reactivex.disposables.Disposable
import java.util.Calendar

@Route(name = "wifi网络测速", path ="/moduleCoreFindyr/Wifi1WlcsActivity" )
class Wifi1WlcsActivity : BaseActivity(){

    private var disposable: Disposable? = null
    /**
     * Angle in degrees that the last rotateView call ended at; 0 until the first call.
     */
    var rotation: Float = 0f


    override fun isSwipeBackEnabled(): Boolean  = false
    override fun getPageName(): String = ""
    override fun getLayoutId(): Int = R.layout.activity_wifi1_wlcs


    @SuppressLint("SetTextI18n")
    override fun initView() {
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this, false)
              // WifiManager is taken from the application context supplied by Utils, not from this
              // activity.
              val wifiManager = Utils.getAppContext().applicationContext.getSystemService(Context.WIFI_SERVICE)
                as android.net.wifi.WifiManager
              val wifiInfo = wifiManager.connectionInfo
              // The platform reports a UTF-8 SSID wrapped in double quotes, so every quote is
              // removed: "HomeNet" shows as HomeNet.
              findViewById<TextView>(R.id.tv_wifi_name).text = wifiInfo.ssid.replace("\"","")
              loadBanner(this, findViewById<FrameLayout>(R.id.fl_banner))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(WlcsBackClickListener(this))
        findViewById<FrameLayout>(R.id.fl_start_cs).setOnClickListener(WlcsStartClickListener(this))

        findViewById<LinearLayout>(R.id.ll_wifi_speed_up).setOnClickListener(WlcsWifiSpeedClickListener(this))
        findViewById<LinearLayout>(R.id.ll_game_speed_up).setOnClickListener(WlcsGameSpeedClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    // 封装静态方法
    companion object {
        fun triggerSpeedTest(activity: Wifi1WlcsActivity) {
            activity.startSpeedTest()
        }
        fun triggerDone(activity: Wifi1WlcsActivity) {
            activity.onSpeedTestDone()
        }

        fun animateRotation(activity: Wifi1WlcsActivity, view: View, toDegrees: Float) {
            activity.rotateView(view, toDegrees)
        }
    }

    private fun startSpeedTest() {
        // Each call starts a fresh Thread. The runnable works off the main thread, so any view
        // change it makes has to reach the UI thread by other means.
        Thread(WlcsSpeedTestRunnable(this)).start()
    }

    private fun loadAd() {
        val loader = AwardUserLoader()
        loader.load(this, WlcsAdCallback(this))
    }


    private fun onSpeedTestDone() {
    }

    private fun getDateOffset(offset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        val year = calendar.get(Calendar.YEAR).toString()
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        return "$year.$month.$day"
    }

    /**
     * The pivot is at 90% of the view's width and 20% of its height; on a 200 x 100 px view it
     * turns around the point (180, 20).
     */
    private fun rotateView(view: View, degrees: Float) {

        // 创建旋转动画
        val rotateAnimation = RotateAnimation(
            rotation,
            degrees,
            Animation.RELATIVE_TO_SELF, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.2f
        )
        // 设置旋转动画的持续时间
        rotateAnimation.duration = 500
        // 设置动画完成后是否停留在结束位置
        rotateAnimation.fillAfter = true
        // 设置动画的重复次数
        rotateAnimation.repeatCount = 0
        // 使用视图的 startAnimation 方法开始动画
        view.startAnimation(rotateAnimation)
        // Storing the target makes the next call start from it: calls with 30 then 90 animate 0→30
        // and then 30→90, with no jump back to 0.
        rotation = degrees
    }

    /**
     * 加载banner广告
     */
    fun loadBanner(activity: Context, fl_banner: ViewGroup) {
        //设置banner尺寸
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        val params = fl_banner.getLayoutParams()
        params.width = width
        fl_banner.setLayoutParams(params)
        BannerAdLoader.BannerLoader.load(
            activity,
            fl_banner,
            width,
            WlcsBannerCallback(this, activity)
        )
    }
}
