/*
 * Shows the finished state of the security check. initData calls StatusBarUtils.transparencyBar
 * and then sizes and loads the banner, and the back arrow closes the screen through
 * ActivityManager. A reward ad helper and a date helper follow the same pattern as on the check
 * screen.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.anythink.nativead.api.ATNative
import app.modules.common.util.manager.ActivityManager
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils

import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.core.ad.loader.ISigleCallback

import java.util.Calendar

/**
 * ARouter resolves this screen by this exact path string.
 */
@Route(name = "安全检测", path = "/moduleCoreFindyr/Wifi1AqjcFinishActivity")
class Wifi1AqjcFinishActivity : BaseActivity() {

    @SuppressLint("SetTextI18n")
    override fun initView() {

    }

    override fun enableToolbar(): Boolean = false

    override fun getToolbarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_wifi1_aqjc_finish

    /**
     * Passes false to transparencyBar, as the other Aqjc screens do, while the Baobiao screens
     * pass true.
     */
    override fun initData() {
        //沉浸式
        StatusBarUtils.transparencyBar(this, false)

        // fl_banner must exist in activity_wifi1_aqjc_finish, because a missing view fails
        // immediately when assigned to the non-null ViewGroup.
        val fl_banner: ViewGroup = findViewById(R.id.fl_banner)
        showBanner(this, fl_banner)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            ActivityManager.getInstance().finishCurrentActivity()
        }
    }

    /**
     * Returns today shifted by dayOffset as year.month.day. An offset of 0 gives today, and 1 is
     * added to the month because Calendar.MONTH counts from 0.
     */
    private fun getDateString(dayOffset: Int): String {
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, dayOffset) }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year.$month.$day"
    }

    /**
     * rCall closes this screen through ActivityManager, while lCall does nothing.
     */
    private fun loadAd(){
        AwardUserLoader().load(this, object : ISigleCallback<String> {
            override fun lCall(data: String?) {

            }
            override fun rCall(data: String?) {
                ActivityManager.getInstance().finishCurrentActivity()
            }

        })
    }

    //banner信息流
    fun showBanner(context: Context, fl_banner: ViewGroup) {
        //宽度
        val bannerWidth = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        // The width is the screen width minus 34 dp in pixels, and assigning layoutParams back
        // makes the container lay itself out again at that width.
        val params = fl_banner.layoutParams
        params.width = bannerWidth
        fl_banner.layoutParams = params

        // Both listener callbacks are empty, so the outcome of the banner load changes nothing
        // else here.
        BannerAdLoader.BannerLoader.load(context, fl_banner, bannerWidth, object : BannerAdLoader.Listener {
            override fun onSuccess(data: ATNative?) {

            }

            override fun onError() {

            }

        })
    }

}
