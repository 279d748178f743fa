/*
 * Sets up a page whose startup decodes one remote SVGA animation and fills a banner slot sized
 * from the screen width, while back and play-video taps go to listener objects built with this
 * activity. Its private rewarded-ad load and recommend-loaded hook can be run from outside the
 * class only through the companion functions loadAd and notifyRecommendLoaded.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.core.findyr.TtccAdCallback
import app.core.findyr.TtccBackClickListener
import app.core.findyr.TtccBannerCallback
import app.core.findyr.TtccBannerSvgaCallback
import app.core.findyr.TtccPlayVideoClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.opensource.svgaplayer.SVGAParser
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import java.net.URL
import java.util.Calendar

@Route(name = "wifi听筒除尘", path ="/moduleCoreFindyr/Wifi1TtccActivity" )
class Wifi1TtccActivity : BaseActivity(){
    /**
     * Created in initData and null before it runs; kept as a field so the parser outlives that
     * method while its URL decode is pending.
     */
    private var svgaParser: SVGAParser? = null
    override fun isSwipeBackEnabled(): Boolean  = false
    override fun getPageName(): String = ""
    override fun getLayoutId(): Int = R.layout.activity_wifi1_ttcc

    @SuppressLint("SetTextI18n")
    override fun initView() {
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this, false)
        svgaParser = SVGAParser(this)
        // SVGAParser decodes from a URL asynchronously, so initData goes on to the banner without
        // waiting; the result is delivered to TtccBannerSvgaCallback, which gets this activity.
        svgaParser?.decodeFromURL(URL("http://media.example/files/1123/782769dee5127f7544a478c9.svga"), TtccBannerSvgaCallback(this))
        loadBanner(this, findViewById<FrameLayout>(R.id.fl_banner))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(TtccBackClickListener(this))
        findViewById<LinearLayout>(R.id.ll_play_video).setOnClickListener(TtccPlayVideoClickListener(this))
    }
    // 封装静态方法
    companion object {
        fun loadAd(activity: Wifi1TtccActivity) {
            activity.loadAd()
        }


        fun notifyRecommendLoaded(activity: Wifi1TtccActivity) {
            activity.onRecommendLoaded()
        }


    }

    private fun loadAd() {
        val loader = AwardUserLoader()
        // A new AwardUserLoader is made on every call, and the callback is given this activity.
        loader.load(this, TtccAdCallback(this))
    }



    private fun getDateOffset(offset: Int): String {
        // Calendar rolls the month and year as needed, so offset -1 on the first of a month gives
        // the last day of the previous month. The month field is 0-based, hence the + 1. Nothing
        // is zero-padded, so the fifth of March prints as year.3.5.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        val year = calendar.get(Calendar.YEAR).toString()
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        return "$year.$month.$day"
    }

    // 回调方法
    private fun onRecommendLoaded() {
    }

    /**
     * 加载banner广告
     */
    fun loadBanner(activity: Context, fl_banner: ViewGroup) {
        //设置banner尺寸
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        // The frame's layout params are changed and set back so the frame takes the same width the
        // loader is told about; if dp2px(34f) returns 102, a 1080 px screen gives 978 px.
        val params = fl_banner.getLayoutParams()
        params.width = width
        fl_banner.setLayoutParams(params)
        BannerAdLoader.BannerLoader.load(
            activity,
            fl_banner,
            width,
            TtccBannerCallback(this, activity)
        )
    }
}
