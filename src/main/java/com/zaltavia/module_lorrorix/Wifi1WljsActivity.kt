/*
 * Sets up a page whose initData hides the four iv_right images and shows the four svg views. It
 * then decodes one intro SVGA and the same loading SVGA four times, each with its own parser and
 * numbered callback, and finally starts a rewarded-ad load and a banner. The timed steps in
 * scheduleAnimations can be reached from outside through triggerAnimations, and each step receives
 * this activity.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.core.findyr.WljsAdCallback
import app.core.findyr.WljsAnimationStep1000
import app.core.findyr.WljsAnimationStep2000
import app.core.findyr.WljsAnimationStep3000
import app.core.findyr.WljsAnimationStep5000
import app.core.findyr.WljsBackClickListener
import app.core.findyr.WljsBannerCallback
import app.core.findyr.WljsIntroSvgaCallback
import app.core.findyr.WljsLoadingSvgaCallback1
import app.core.findyr.WljsLoadingSvgaCallback2
import app.core.findyr.WljsLoadingSvgaCallback3
import app.core.findyr.WljsLoadingSvgaCallback4
import com.alibaba.android.arouter.facade.annotation.Route
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.zaltavia.frame.common.extensions.postDelayed
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import java.net.URL
import java.util.Calendar

@Route(name = "wifi网络加速", path ="/moduleCoreFindyr/Wifi1WljsActivity" )
class Wifi1WljsActivity : BaseActivity(){

    /**
     * One parser per decode, all created in initData and null before it; only the intro parser
     * uses a different URL.
     */
    private var introParser: SVGAParser? = null
    private var loadingParser1: SVGAParser? = null
    private var loadingParser2: SVGAParser? = null
    private var loadingParser3: SVGAParser? = null
    private var loadingParser4: SVGAParser? = null



    override fun isSwipeBackEnabled(): Boolean  = false
    override fun getPageName(): String = ""
    override fun getLayoutId(): Int = R.layout.activity_wifi1_wljs


    @SuppressLint("SetTextI18n")
    override fun initView() {
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this, false)
        introParser = SVGAParser(this)
        introParser?.decodeFromURL(URL("http://media.example/files/1123/a91936f694e54f041ba440f1.svga"), WljsIntroSvgaCallback(this))
        // Each iv_right image starts hidden and each svg view visible before any decode or timed
        // step completes.
        findViewById<ImageView>(R.id.iv_right1).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right2).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right3).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right4).visibility = View.GONE
        findViewById<SVGAImageView>(R.id.svg1).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg2).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg3).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg4).visibility = View.VISIBLE
        // All four slots decode the same file. Separate parsers and the callbacks
        // WljsLoadingSvgaCallback1 to 4 keep the four results apart, each reaching its own
        // callback.
        loadingParser1 = SVGAParser(this)
        loadingParser1?.decodeFromURL(URL("http://media.example/files/platform/loding.svga"), WljsLoadingSvgaCallback1(this))


        loadingParser2 = SVGAParser(this)
        loadingParser2?.decodeFromURL(URL("http://media.example/files/platform/loding.svga"), WljsLoadingSvgaCallback2(this))


        loadingParser3 = SVGAParser(this)
        loadingParser3?.decodeFromURL(URL("http://media.example/files/platform/loding.svga"), WljsLoadingSvgaCallback3(this))


        loadingParser4 = SVGAParser(this)
        loadingParser4?.decodeFromURL(URL("http://media.example/files/platform/loding.svga"), WljsLoadingSvgaCallback4(this))
        // The rewarded-ad load begins as soon as the page starts, before the banner is sized and
        // requested.
        loadAd()
        loadBanner(this, findViewById<FrameLayout>(R.id.fl_banner))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(WljsBackClickListener(this))
    }


    // 封装静态方法
    companion object {
        /**
         * Public entry to the private scheduleAnimations, for code holding a Wifi1WljsActivity.
         */
        fun triggerAnimations(activity: Wifi1WljsActivity) {
            activity.scheduleAnimations()
        }
    }
    @SuppressLint("SetTextI18n")
    private fun scheduleAnimations() {
        // All delays count from this call, not from the previous step: steps fire at 1 s, 2 s, 3 s
        // and 5 s, leaving a 2 s gap before the last. Each is posted through postDelayed with
        // this activity.
        postDelayed(1000L, WljsAnimationStep1000(this))
        postDelayed(2000L, WljsAnimationStep2000(this))
        postDelayed(3000L, WljsAnimationStep3000(this))
        postDelayed(5000L, WljsAnimationStep5000(this))
    }

    private fun getDateOffset(offset: Int): String {
        // Same date arithmetic as on the other pages: today plus offset days, with the month made
        // 1-based and no padding, e.g. year.12.31.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        val year = calendar.get(Calendar.YEAR).toString()
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        return "$year.$month.$day"
    }
    private fun loadAd() {
        val loader = AwardUserLoader()
        loader.load(this, WljsAdCallback(this))
    }

    /**
     * 加载banner广告
     */
    fun loadBanner(activity: Context, fl_banner: ViewGroup) {
        //设置banner尺寸
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        // Banner width is the screen width less 34 dp, written into the frame's layout params
        // before the loader gets the same number.
        val params = fl_banner.getLayoutParams()
        params.width = width
        fl_banner.setLayoutParams(params)
        // WljsBannerCallback receives both this activity and the context argument, which in
        // initData are the same object.
        BannerAdLoader.BannerLoader.load(
            activity,
            fl_banner,
            width,
            WljsBannerCallback(this, activity)
        )
    }
}
