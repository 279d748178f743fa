/*
 * Shows the screen reached from Wifi1BaobiaoActivity after protection is turned off, with a banner
 * and two ways to reach the Wifi1_baobiao_v route. The back arrow navigates there at once, while
 * ll_cancel_protect first runs a reward ad load and navigates only from lCall. Neither path
 * changes the key_wifi1_baobiao flag stored through SPUtils.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.anythink.nativead.api.ATNative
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

/**
 * ARouter resolves this screen by this exact path string.
 */
@Route(name = "wifi保镖完成", path = "/moduleCoreFindyr/Wifi1BaobiaoFinish1Activity")
class Wifi1BaobiaoFinish1Activity : BaseActivity() {

    @SuppressLint("SetTextI18n")
    override fun initView() {

    }

    override fun enableToolbar(): Boolean = false

    override fun getToolbarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_wifi1_baobiao_finish1


    /**
     * Passes true to transparencyBar, matching Wifi1BaobiaoActivity, then sizes and loads the
     * banner.
     */
    override fun initData() {
        //透明状态栏
        StatusBarUtils.transparencyBar(this, true)
        val fl_banner: ViewGroup = findViewById(R.id.fl_banner)
        showBanner(this, fl_banner)

    }

    /**
     * The back arrow navigates to Wifi1_baobiao_v and then finishes this screen through
     * ActivityManager.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            RouterHelper.navigate(RoutePath.Wifi1_baobiao_v)
            ActivityManager.getInstance().finishCurrentActivity()
        }

        // This click does not navigate by itself; leaving happens only when the ad loader calls
        // lCall.
        findViewById<LinearLayout>(R.id.ll_cancel_protect).setOnClickListener {
            loadAd()
        }
    }

    /**
     * lCall leads to the same route as the back arrow, while rCall does nothing and leaves the
     * screen open.
     */
    private fun loadAd(){
        AwardUserLoader().load(this, object : ISigleCallback<String> {
            override fun lCall(data: String?) {
                RouterHelper.navigate(RoutePath.Wifi1_baobiao_v)
                ActivityManager.getInstance().finishCurrentActivity()
            }
            override fun rCall(data: String?) {

            }

        })
    }

    //banner信息流
    fun showBanner(context: Context, fl_banner: ViewGroup) {
        //宽度
        val bannerWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        // The width is the screen width minus 34 dp in pixels, written back through layoutParams
        // so the container lays itself out again.
        val params = fl_banner.layoutParams
        params.width = bannerWidth
        fl_banner.layoutParams = params

        // Both listener callbacks are empty, so the result of the banner load changes nothing else
        // on this screen.
        BannerAdLoader.BannerLoader.load(context, fl_banner, bannerWidth, object : BannerAdLoader.Listener {
            override fun onSuccess(data: ATNative?) {

            }

            override fun onError() {

            }

        })
    }

}
