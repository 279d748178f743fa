/*
 * Shows a security-check result that offers an optimize action. initData calls transparencyBar,
 * decodes two remote SVGA animations through two parser fields into iv_image and sv_1, and sizes
 * and loads the banner. The two decodes run independently, and each starts its view only on
 * success. The back arrow and ll_optimize each navigate to a route through RouterHelper and then
 * finish this screen through ActivityManager.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.anythink.nativead.api.ATNative
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.frame.api.config.RoutePath
import app.common.router.RouterHelper
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils

import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.core.ad.loader.ISigleCallback

import java.net.URL
import java.util.Calendar

/**
 * ARouter resolves this screen by this exact path string, not by the class name.
 */
@Route(name = "安全检测", path = "/moduleCoreFindyr/Wifi1XhzqUnPassActivity")
class Wifi1AqjcUnPassActivity : BaseActivity() {

    @SuppressLint("SetTextI18n")
    override fun initView() {

    }

    override fun enableToolbar(): Boolean = false

    override fun getToolbarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_wifi1_aqjc_un_pass

    override fun initData() {
        //沉浸式
        StatusBarUtils.transparencyBar(this, false)
        // 初始化 SVGAParser
        mainParser = SVGAParser(this)
        // After decoding, the main animation is set to play once (loops = 1) and is cleared when
        // it stops.
        mainParser?.decodeFromURL(URL("http://media.example/files/1123/cf3f5ca68bdb383ca208654e.svga")
            , object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    findViewById<SVGAImageView>(R.id.iv_image).loops =1
                    findViewById<SVGAImageView>(R.id.iv_image).clearsAfterStop =true
                    findViewById<SVGAImageView>(R.id.iv_image).setImageDrawable(drawable)
                    findViewById<SVGAImageView>(R.id.iv_image).startAnimation()
                }

                override fun onError() {}
            })
        // 初始化 SVGAParser
        scanParser = SVGAParser(this)
        // loops = 0 makes SVGAImageView repeat the scan animation without end, so it keeps running
        // for as long as the screen is shown.
        scanParser?.decodeFromURL(URL("http://media.example/files/platform/saomiao.svga")
            , object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    findViewById<SVGAImageView>(R.id.sv_1).loops =0
                    findViewById<SVGAImageView>(R.id.sv_1).clearsAfterStop =true
                    findViewById<SVGAImageView>(R.id.sv_1).setImageDrawable(drawable)
                    findViewById<SVGAImageView>(R.id.sv_1).startAnimation()
                }

                override fun onError() {}
            })

        // The banner container must exist in activity_wifi1_aqjc_un_pass, because it is assigned
        // to a non-null ViewGroup.
        val fl_banner: ViewGroup = findViewById(R.id.fl_banner)
        showBanner(this, fl_banner)

    }

    /**
     * The back arrow navigates to Wifi1_aqjc_v before finishing, so pressing it leads to that
     * route rather than simply closing this screen.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            RouterHelper.navigate(RoutePath.Wifi1_aqjc_v)
            ActivityManager.getInstance().finishCurrentActivity()
        }

        // The optimize row navigates to wifi_smjk_finish_v and then finishes this screen, in the
        // same navigate-then-finish order as the back arrow.
        findViewById<LinearLayout>(R.id.ll_optimize).setOnClickListener {
            RouterHelper.navigate(RoutePath.wifi_smjk_finish_v)
            ActivityManager.getInstance().finishCurrentActivity()
        }
    }

    /**
     * rCall does exactly what the back arrow does, while lCall does nothing.
     */
    private fun loadAd(){
        AwardUserLoader().load(this, object : ISigleCallback<String> {
            override fun lCall(data: String?) {

            }
            override fun rCall(data: String?) {
                RouterHelper.navigate(RoutePath.Wifi1_aqjc_v)
                ActivityManager.getInstance().finishCurrentActivity()
            }

        })
    }

    //banner信息流
    fun showBanner(context: Context, fl_banner: ViewGroup) {
        //宽度
        val bannerWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        // The width is the screen width minus 34 dp in pixels, written back through layoutParams
        // so the container lays itself out again at that width.
        val params = fl_banner.layoutParams
        params.width = bannerWidth
        fl_banner.layoutParams = params

        BannerAdLoader.BannerLoader.load(context, fl_banner, bannerWidth, object : BannerAdLoader.Listener {
            override fun onSuccess(data: ATNative?) {

            }

            override fun onError() {

            }

        })
    }

    /**
     * Each field is assigned in initData just before its decode starts, and the completion
     * callbacks use findViewById rather than these fields.
     */
    var mainParser: SVGAParser? = null
    var scanParser: SVGAParser? = null

    /**
     * Returns today shifted by dayOffset days. Calendar.add handles month and year rollover, and 1
     * is added because Calendar.MONTH counts from 0.
     */
    private fun getDateString(dayOffset: Int): String {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, dayOffset)
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year.$month.$day" // 格式化后的日期（年.月.日）
    }

}
