/*
 * Sets up a page whose startup makes the status bar transparent and fills a banner slot sized from
 * the screen width; the back button gets a listener built with this activity. It has no companion
 * entry points, so its private loadAd can only be reached from inside the class.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import app.core.findyr.WljsFinishAdCallback
import app.core.findyr.WljsFinishBackClickListener
import app.core.findyr.WljsFinishBannerCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils
import java.util.Calendar

@Route(name = "网络加速完成", path ="/moduleCoreFindyr/Wifi1WljsFinishActivity" )
class Wifi1WljsFinishActivity : BaseActivity(){

    override fun isSwipeBackEnabled(): Boolean  = false
    override fun getPageName(): String = ""
    override fun getLayoutId(): Int = R.layout.activity_wifi1_wljs_finish


    @SuppressLint("SetTextI18n")
    override fun initView() {
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this, false)
        loadBanner(this, findViewById<FrameLayout>(R.id.fl_banner))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(WljsFinishBackClickListener(this))
    }


    private fun getDateOffset(offset: Int): String {
        // Returns today shifted by offset days as year.month.day, with the month 1-based and
        // unpadded.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        val year = calendar.get(Calendar.YEAR).toString()
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        return "$year.$month.$day"
    }
    private fun loadAd() {
        val loader = AwardUserLoader()
        // Unlike the ad callbacks on the other pages, WljsFinishAdCallback is built without a
        // reference to this activity.
        loader.load(this, WljsFinishAdCallback())
    }

    /**
     * 加载banner广告
     */
    fun loadBanner(activity: Context, fl_banner: ViewGroup) {
        //设置banner尺寸
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        // The frame is widened to the screen width minus 34 dp before the loader is called with
        // that same width.
        val params = fl_banner.getLayoutParams()
        params.width = width
        fl_banner.setLayoutParams(params)
        BannerAdLoader.BannerLoader.load(
            activity,
            fl_banner,
            width,
            WljsFinishBannerCallback(this, activity)
        )
    }
}
