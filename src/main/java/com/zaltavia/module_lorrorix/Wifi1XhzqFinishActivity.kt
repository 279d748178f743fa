/*
 * Shows the screen for a finished signal boost. initData makes the status bar transparent, and
 * initView starts a reward-ad load, then fills fl_banner with a banner ad. The banner is sized to
 * the screen width minus 34 dp. If the banner fails, its container is hidden. Every other ad
 * callback is empty, so the page content never depends on an ad.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.qq.e.ads.nativ.NativeUnifiedADData
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.ScreenUtils
import com.zaltavia.utils.StatusBarUtils

import app.core.ad.loader.AwardUserLoader
import app.core.ad.loader.BannerAdLoader
import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.android.synthetic.main.activity_wifi1_xhzq_finish.*

@Route(path = "/moduleCoreFindyr/Wifi1XhzqFinishActivity", name = "wifi信号增强完成")
class Wifi1XhzqFinishActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi1_xhzq_finish
    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this@Wifi1XhzqFinishActivity, true)

    }

    override fun initListener() {
        iv_back.setOnClickListener { onBackPressed() }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Requests the reward ad before the banner. Neither load waits for the other.
        loadAd()
        val flBanner = findViewById<FrameLayout>(R.id.fl_banner)
        showBannerAd(this, flBanner)
    }

    // Stays null, because no code in this class assigns or reads it.
    private var adList: MutableList<NativeUnifiedADData>? = null
    fun showBannerAd(context: Context, fl_banner: ViewGroup) {
        // Derives the width from the screen width minus a 34 dp margin. For example, a 1080 px
        // screen with a dp-to-px factor of 3 gives 1080 − 102 = 978 px.
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34f)
        // Assigns the layoutParams back to the view so that the container relayouts at this width.
        // The loader below then gets the same number it is laid out with.
        val lp = fl_banner.layoutParams
        lp.width = width
        fl_banner.layoutParams = lp
        BannerAdLoader.BannerLoader.load(context, fl_banner, width,
            object : BannerAdLoader.Listener {
                // Leaves success empty, so the container keeps whatever content the loader put
                // into it.
                override fun onSuccess(atNative: com.anythink.nativead.api.ATNative?) {

                }

                override fun onError() {
                    // The container is collapsed when no ad is available, so no empty gap remains.
                    if (fl_banner != null) fl_banner.visibility = View.GONE
                }
            })
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    // Has callbacks that do nothing: closing, showing or failing the ad has no effect on this
    // screen.
    private fun loadAd() {
        AwardUserLoader().load(this, object : AwardUserLoader.Listener {
            override fun onCloseAd() {

            }

            override fun onAdShow() {

            }

            override fun onFail() {

            }

        })
    }
}
