/*
 * Runs the WiFi security-check screen, and all of its work is started from initData. Seven
 * SVGAParser fields each decode one remote animation on their own. The main one plays in iv_image
 * and, only when it succeeds, calls postAnimations, which fills six percentage labels at staggered
 * delays. Each of the six loading parsers plays a one-shot spinner for its row, and 1200 ms after
 * its own decode finishes it swaps that spinner for the row's check icon. The same setup also
 * sizes and loads a banner into fl_banner and starts a reward ad load whose rCall closes the
 * screen.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.anythink.nativead.api.ATNative
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.frame.common.extensions.postDelayed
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
import kotlin.random.Random

/**
 * ARouter resolves this activity by this exact path string, so any navigation to it must use the
 * same string.
 */
@Route(name = "wifi安全检测", path = "/moduleCoreFindyr/Wifi1AqjcActivity")
class Wifi1AqjcActivity : BaseActivity() {

    @SuppressLint("SetTextI18n")
    override fun initView() {

    }

    override fun enableToolbar(): Boolean = false

    override fun getToolbarTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.activity_wifi1_aqjc

    /**
     * The rows are independent of each other, so their check icons can appear in any order,
     * depending on which download finishes first.
     */
    override fun initData() {
        //沉浸式
        StatusBarUtils.transparencyBar(this, false)

        // 初始化 SVGAParser
        mainParser = SVGAParser(this)
        // The decode runs asynchronously and nothing here waits for it, so every line below runs
        // before any animation is ready.
        mainParser?.decodeFromURL(URL("http://media.example/files/1123/cf3f5ca68bdb383ca208654e.svga")
            , object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    findViewById<SVGAImageView>(R.id.iv_image).setImageDrawable(drawable)
                    findViewById<SVGAImageView>(R.id.iv_image).startAnimation()
                    // The percentage timers are started only from here, so if the main decode ends
                    // in onError, yl1 to yl6 keep the text set in the layout.
                    postAnimations()
                }

                override fun onError() {}
            })

        // This is the starting state for the six rows: check icons hidden and spinners visible.
        // Each loading callback below reverses it for its own row only, so a row whose decode ends
        // in onError keeps showing its spinner.
        findViewById<ImageView>(R.id.iv_right1).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right2).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right3).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right4).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right5).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_right6).visibility = View.GONE
        findViewById<SVGAImageView>(R.id.svg1).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg2).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg3).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg4).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg5).visibility = View.VISIBLE
        findViewById<SVGAImageView>(R.id.svg6).visibility = View.VISIBLE
        // 初始化 SVGAParser
        loadingParser1 = SVGAParser(this)
        // Every row decodes the same spinner file through its own parser, so each row downloads it
        // separately and finishes on its own schedule.
        loadingParser1?.decodeFromURL(
            URL("http://media.example/files/platform/loding.svga"),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    loadingParser1?.let {
                        // loops = 1 together with clearsAfterStop = true plays the spinner once
                        // and then clears it. The rows set these properties in different orders,
                        // which makes no difference because all of them are set before
                        // startAnimation.
                        findViewById<SVGAImageView>(R.id.svg1).loops = 1
                        findViewById<SVGAImageView>(R.id.svg1).clearsAfterStop = true
                        findViewById<SVGAImageView>(R.id.svg1).setImageDrawable(drawable)
                        findViewById<SVGAImageView>(R.id.svg1).startAnimation()

                        // The no-argument Handler binds to the Looper of the thread running this
                        // callback, so the delayed swap runs on that same thread.
                        val handler = Handler()
                        // The 1200 ms is counted from this row's decode completion, not from
                        // initData. For example, a decode finishing 800 ms after initData shows
                        // its check icon at about 2000 ms.
                        handler.postDelayed({
                            findViewById<ImageView>(R.id.iv_right1).visibility = View.VISIBLE
                            findViewById<SVGAImageView>(R.id.svg1).visibility = View.GONE
                        }, 1200)

                    }
                }

                override fun onError() {}
            })

        // Rows 2 to 6 repeat row 1 with their own parser field and their own svgN and iv_rightN
        // IDs, so any change to row behaviour has to be made in all six blocks.
        loadingParser2 = SVGAParser(this)
        loadingParser2?.decodeFromURL(
            URL("http://media.example/files/platform/loding.svga"),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    loadingParser2?.let {
                        findViewById<SVGAImageView>(R.id.svg2).setImageDrawable(drawable)
                        findViewById<SVGAImageView>(R.id.svg2).loops = 1
                        findViewById<SVGAImageView>(R.id.svg2).clearsAfterStop = true
                        findViewById<SVGAImageView>(R.id.svg2).startAnimation()

                        val handler = Handler()
                        handler.postDelayed({
                            findViewById<ImageView>(R.id.iv_right2).visibility = View.VISIBLE
                            findViewById<SVGAImageView>(R.id.svg2).visibility = View.GONE
                        }, 1200)

                    }
                }

                override fun onError() {}
            })

        loadingParser3 = SVGAParser(this)
        loadingParser3?.decodeFromURL(
            URL("http://media.example/files/platform/loding.svga"),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    loadingParser3?.let {
                        findViewById<SVGAImageView>(R.id.svg3).clearsAfterStop = true
                        findViewById<SVGAImageView>(R.id.svg3).loops = 1
                        findViewById<SVGAImageView>(R.id.svg3).setImageDrawable(drawable)
                        findViewById<SVGAImageView>(R.id.svg3).startAnimation()

                        val handler = Handler()
                        handler.postDelayed({
                            findViewById<ImageView>(R.id.iv_right3).visibility = View.VISIBLE
                            findViewById<SVGAImageView>(R.id.svg3).visibility = View.GONE
                        }, 1200)

                    }
                }

                override fun onError() {}
            })

        loadingParser4 = SVGAParser(this)
        loadingParser4?.decodeFromURL(
            URL("http://media.example/files/platform/loding.svga"),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    loadingParser4?.let {
                        findViewById<SVGAImageView>(R.id.svg4).setImageDrawable(drawable)
                        findViewById<SVGAImageView>(R.id.svg4).clearsAfterStop = true
                        findViewById<SVGAImageView>(R.id.svg4).loops = 1
                        findViewById<SVGAImageView>(R.id.svg4).startAnimation()

                        val handler = Handler()
                        handler.postDelayed({
                            findViewById<ImageView>(R.id.iv_right4).visibility = View.VISIBLE
                            findViewById<SVGAImageView>(R.id.svg4).visibility = View.GONE
                        }, 1200)

                    }
                }

                override fun onError() {}
            })

        loadingParser5 = SVGAParser(this)
        loadingParser5?.decodeFromURL(
            URL("http://media.example/files/platform/loding.svga"),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    loadingParser5?.let {
                        findViewById<SVGAImageView>(R.id.svg5).setImageDrawable(drawable)
                        findViewById<SVGAImageView>(R.id.svg5).clearsAfterStop = true
                        findViewById<SVGAImageView>(R.id.svg5).loops = 1
                        findViewById<SVGAImageView>(R.id.svg5).startAnimation()

                        val handler = Handler()
                        handler.postDelayed({
                            findViewById<ImageView>(R.id.iv_right5).visibility = View.VISIBLE
                            findViewById<SVGAImageView>(R.id.svg5).visibility = View.GONE
                        }, 1200)

                    }
                }

                override fun onError() {}
            })

        loadingParser6 = SVGAParser(this)
        loadingParser6?.decodeFromURL(
            URL("http://media.example/files/platform/loding.svga"),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    loadingParser6?.let {
                        findViewById<SVGAImageView>(R.id.svg6).setImageDrawable(drawable)
                        findViewById<SVGAImageView>(R.id.svg6).loops = 1
                        findViewById<SVGAImageView>(R.id.svg6).clearsAfterStop = true
                        findViewById<SVGAImageView>(R.id.svg6).startAnimation()

                        val handler = Handler()
                        handler.postDelayed({
                            findViewById<ImageView>(R.id.iv_right6).visibility = View.VISIBLE
                            findViewById<SVGAImageView>(R.id.svg6).visibility = View.GONE
                        }, 1200)

                    }
                }

                override fun onError() {}
            })

        // fl_banner must exist in activity_wifi1_aqjc, because assigning a missing view to the
        // non-null ViewGroup type fails immediately.
        val fl_banner: ViewGroup = findViewById(R.id.fl_banner)
        showBanner(this, fl_banner)

        // This runs last, after every decode and the banner load have been started, so the reward
        // ad load runs alongside them.
        loadAd()

    }

    /**
     * The back arrow only closes the screen through ActivityManager and does not navigate to any
     * route.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            ActivityManager.getInstance().finishCurrentActivity()
        }
    }

    /**
     * rCall closes this screen through ActivityManager, while lCall does nothing, so the screen
     * stays up unless rCall fires.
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
        // The width is the screen width minus 34 dp converted to pixels. For example, on a 1080 px
        // screen where dp2px(34f) returns 102, the width is 978 px. Assigning layoutParams back,
        // rather than only changing the object, makes the container request a new layout at that
        // width.
        val params = fl_banner.layoutParams
        params.width = bannerWidth
        fl_banner.layoutParams = params

        // The loader receives the same width as the container. Both listener callbacks are empty,
        // so success or failure changes nothing else on the screen.
        BannerAdLoader.BannerLoader.load(context, fl_banner, bannerWidth, object : BannerAdLoader.Listener {
            override fun onSuccess(data: ATNative?) {

            }

            override fun onError() {

            }

        })
    }

    /**
     * Each parser is created in initData just before its decode starts. The loading callbacks
     * reach their views through their own field with ?.let, so they change their views only while
     * that field is non-null.
     */
    var mainParser: SVGAParser? = null
    var loadingParser1: SVGAParser? = null
    var loadingParser2: SVGAParser? = null
    var loadingParser3: SVGAParser? = null
    var loadingParser4: SVGAParser? = null
    var loadingParser5: SVGAParser? = null
    var loadingParser6: SVGAParser? = null

    /**
     * Schedules six label updates, one per yl label, through the frame's postDelayed extension, at
     * 1000, 2000, 3000, 5000, 7000 and 9000 ms after the main decode completes.
     */
    @SuppressLint("SetTextI18n")
    private fun postAnimations() {
        // 第1秒更新第1项
        postDelayed(1000) {

            val yl1 = findViewById<TextView>(R.id.yl1)
            // nextInt(123) returns 0 to 122 inclusive, so the label can read anything from "0%" to
            // "122%". A new Random seeded from System.nanoTime() is built for every label.
            yl1.text = "${Random(System.nanoTime()).nextInt(123)}%"

        }

        // 第2秒更新第2项
        postDelayed(2000) {

            val yl2 = findViewById<TextView>(R.id.yl2)
            yl2.text = "${Random(System.nanoTime()).nextInt(123)}%"

        }

        // 第3秒更新第3项
        postDelayed(3000) {

            val yl3 = findViewById<TextView>(R.id.yl3)
            yl3.text = "${Random(System.nanoTime()).nextInt(123)}%"

        }

        // 第5秒更新第4项
        postDelayed(5000) {

            val yl4 = findViewById<TextView>(R.id.yl4)
            yl4.text = "${Random(System.nanoTime()).nextInt(123)}%"

        }

        // 第7秒更新第5项
        postDelayed(7000) {

            val yl5 = findViewById<TextView>(R.id.yl5)
            yl5.text = "${Random(System.nanoTime()).nextInt(123)}%"

        }

        // 第9秒更新第6项
        postDelayed(9000) {

            val yl6 = findViewById<TextView>(R.id.yl6)
            yl6.text = "${Random(System.nanoTime()).nextInt(123)}%"

        }
    }

    /**
     * Shifts today by dayOffset days. Calendar.add rolls across month and year boundaries, so an
     * offset of -1 on the first day of a month gives the last day of the previous month.
     */
    private fun getDateString(dayOffset: Int): String {
        val calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, dayOffset) }
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so 1 is added. No zero padding is applied, so month 3, day
        // 7 appears as "3.7" inside the result rather than "03.07".
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year.$month.$day"
    }


}
