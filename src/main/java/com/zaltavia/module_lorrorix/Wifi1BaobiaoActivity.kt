/*
 * Shows the WiFi protection toggle. Its on/off state is a boolean stored through SPUtils under
 * key_wifi1_baobiao, with false as the default. initData reads this flag to choose tv1's label,
 * and the ll_open_protect click reads it again. When the flag is false, the click stores true and
 * navigates to Wifi1_baobiao_v. Otherwise it runs a reward ad load whose lCall stores false and
 * moves to Wifi1_baobiao_finish1_v. Turning protection on therefore takes effect at once, while
 * turning it off waits for lCall.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.anythink.nativead.api.ATNative
import com.zaltavia.frame.api.config.RoutePath
import app.common.router.RouterHelper
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.sp.SPUtils

import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.core.ad.loader.ISigleCallback

/**
 * ARouter resolves this screen by this exact path string.
 */
@Route(name = "wifi保镖", path = "/moduleCoreFindyr/Wifi1BaobiaoActivity")
class Wifi1BaobiaoActivity : BaseActivity() {

    @SuppressLint("SetTextI18n")
    override fun initView() {

    }

    override fun enableToolbar(): Boolean = false

    override fun getToolbarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_wifi1_baobiao


    /**
     * Passes true to transparencyBar, unlike the Aqjc screens, which pass false.
     */
    override fun initData() {
        //透明状态栏
        StatusBarUtils.transparencyBar(this, true)

        val fl_banner: ViewGroup = findViewById(R.id.fl_banner)
        showBanner(this, fl_banner)

        // Only a stored true shows the cancel label; any other result, including the default
        // false, shows the enable label.
        val value = SPUtils.getInstance().get("key_wifi1_baobiao", false)
        if (value == true){
            findViewById<TextView>(R.id.tv1).text = "取消保护"
        }else{
            findViewById<TextView>(R.id.tv1).text = "开启保护"
        }

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            RouterHelper.navigate(RoutePath.Wifi1_v)
            ActivityManager.getInstance().finishCurrentActivity()
        }

        // The flag is read again on each click instead of relying on tv1's label, so the branch
        // follows the stored value even if it changed after initData.
        findViewById<LinearLayout>(R.id.ll_open_protect).setOnClickListener {
            val value = SPUtils.getInstance().get("key_wifi1_baobiao", false)
            // Only a result equal to false takes this branch; anything else, including true, goes
            // to loadAd.
            if (value == false){
                // The flag is written before navigating, so the next screen already reads true
                // when it starts.
                SPUtils.getInstance().put("key_wifi1_baobiao", true)

                RouterHelper.navigate(RoutePath.Wifi1_baobiao_v)
                ActivityManager.getInstance().finishCurrentActivity()
            }else{
                loadAd()
            }
        }
    }

    /**
     * lCall turns protection off and leaves, while rCall changes neither the flag nor the screen.
     */
    private fun loadAd(){
        AwardUserLoader().load(this, object : ISigleCallback<String> {
            override fun lCall(data: String?) {
                // The flag is cleared before navigating, so the finish screen and any later read
                // already see protection off.
                SPUtils.getInstance().put("key_wifi1_baobiao", false)

                RouterHelper.navigate(RoutePath.Wifi1_baobiao_finish1_v)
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
        // The width is the screen width minus 34 dp in pixels. For example, on a 1080 px screen
        // where dp2px(34f) returns 102, the width is 978 px.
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

}
