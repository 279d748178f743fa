/*
 * Shows a screen of seven check rows. Each row starts with a looping spinner and a hidden tick,
 * and the rows then switch to ticks one by one on a fixed timetable. initData issues eight
 * decodes. The main decode only gates the timetable: startAnimations runs from its completion
 * callback, whether the decode succeeds or fails. Each of the other seven decodes feeds the
 * loading animation into its own svg view. initData also starts a reward-ad load whose callbacks
 * are all empty, so the screen never reacts to the ad.
 */
package com.zaltavia.module_lorrorix

import android.annotation.SuppressLint
import android.view.View

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zaltavia.frame.common.extensions.postDelayed
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.utils.StatusBarUtils

import app.core.ad.loader.AwardUserLoader
import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.android.synthetic.main.activity_wifi1_xhzq.*

import java.net.URL
import java.util.Calendar

@Route(path = "/moduleCoreFindyr/Wifi1XhzqActivity", name = "信号增强")
class Wifi1XhzqActivity : BaseActivity() {

    /**
     * Holds the parser for the main animation file. Its result is never shown; its completion only
     * starts the timetable in startAnimations.
     */
    private var mainParser: SVGAParser? = null
    /**
     * Each of these seven parsers decodes the same loading file into the svg view with the same
     * number.
     */
    private var loadingParser1: SVGAParser? = null
    private var loadingParser2: SVGAParser? = null
    private var loadingParser3: SVGAParser? = null
    private var loadingParser4: SVGAParser? = null
    private var loadingParser5: SVGAParser? = null
    private var loadingParser6: SVGAParser? = null
    private var loadingParser7: SVGAParser? = null

    // Finishes the seven checks one after another
    private fun startAnimations() {
        // Rows 1 to 3 finish one second apart (1 s, 2 s, 3 s). From row 4 the gap is two seconds
        // (5, 7, 9, 11 s), so row 7 turns into a tick 11 s after the main decode has ended.
        postDelayed(1000L) {
            svg1.visibility = View.GONE
            iv_right1.visibility = View.VISIBLE
        }
        postDelayed(2000L) {
            svg2.visibility = View.GONE
            iv_right2.visibility = View.VISIBLE
        }
        postDelayed(3000L) {
            svg3.visibility = View.GONE
            iv_right3.visibility = View.VISIBLE
        }
        postDelayed(5000L) {
            svg4.visibility = View.GONE
            iv_right4.visibility = View.VISIBLE
        }
        postDelayed(7000L) {
            svg5.visibility = View.GONE
            iv_right5.visibility = View.VISIBLE
        }
        postDelayed(9000L) {
            svg6.visibility = View.GONE
            iv_right6.visibility = View.VISIBLE
        }
        postDelayed(11000L) {
            svg7.visibility = View.GONE
            iv_right7.visibility = View.VISIBLE
        }
    }

    // Date `days` days from today, formatted as year.month.day
    private fun getDateAfterDays(days: Int): String {
        // Calendar.add carries overflow into later fields. Adding 5 days to day 28 of a 30-day
        // month gives day 3 of the next month, and the year rolls over past its last month.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, days)
        // Calendar.MONTH counts from zero, hence the +1. No field is zero-padded, so the fifth
        // month prints as "5", not "05".
        return calendar.get(Calendar.YEAR).toString() + "." + (calendar.get(Calendar.MONTH) + 1).toString() + "." +
                calendar.get(Calendar.DATE).toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi1_xhzq
    }

    /**
     * Also requests the main decode. Because startAnimations only runs from that decode's
     * callbacks, the first tick can appear no earlier than one second after the decode ends.
     */
    override fun initData() {
        StatusBarUtils.transparencyBar(this@Wifi1XhzqActivity, true)
        mainParser = SVGAParser(this)
        // The check sequence starts once this decode ends, whether it succeeds or fails, so the
        // spinners give way to their ticks either way.
        mainParser?.decodeFromURL(URL("http://cdn.example/files/1123/d59b1c3ada9ad20976ab71d6.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                startAnimations()
            }

            override fun onError() {
                startAnimations()
            }

        })
        // Sets the starting state: every tick hidden and every spinner shown. The timers later
        // flip each pair, and they are scheduled at least a second after startAnimations runs.
        iv_right1.visibility = View.GONE
        iv_right2.visibility = View.GONE
        iv_right3.visibility = View.GONE
        iv_right4.visibility = View.GONE
        iv_right5.visibility = View.GONE
        iv_right6.visibility = View.GONE
        iv_right7.visibility = View.GONE
        svg1.visibility = View.VISIBLE
        svg2.visibility = View.VISIBLE
        svg3.visibility = View.VISIBLE
        svg4.visibility = View.VISIBLE
        svg5.visibility = View.VISIBLE
        svg6.visibility = View.VISIBLE
        svg7.visibility = View.VISIBLE
        // If a row's decode fails, its svg view stays visible but does not animate. The timetable
        // still replaces it with its tick, because the swap never depends on this decode.
        loadingParser1 = SVGAParser(this)
        loadingParser1?.decodeFromURL(URL("http://cdn.example/files/platform/loding.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svg1.setVideoItem(videoItem)
                svg1.startAnimation()
            }

            override fun onError() {

            }
        })
        loadingParser2 = SVGAParser(this)
        loadingParser2?.decodeFromURL(URL("http://cdn.example/files/platform/loding.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svg2.setVideoItem(videoItem)
                svg2.startAnimation()
            }

            override fun onError() {

            }
        })
        loadingParser3 = SVGAParser(this)
        loadingParser3?.decodeFromURL(URL("http://cdn.example/files/platform/loding.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svg3.setVideoItem(videoItem)
                svg3.startAnimation()
            }

            override fun onError() {

            }
        })
        loadingParser4 = SVGAParser(this)
        loadingParser4?.decodeFromURL(URL("http://cdn.example/files/platform/loding.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svg4.setVideoItem(videoItem)
                svg4.startAnimation()
            }

            override fun onError() {

            }
        })
        loadingParser5 = SVGAParser(this)
        loadingParser5?.decodeFromURL(URL("http://cdn.example/files/platform/loding.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svg5.setVideoItem(videoItem)
                svg5.startAnimation()
            }

            override fun onError() {

            }
        })
        loadingParser6 = SVGAParser(this)
        loadingParser6?.decodeFromURL(URL("http://cdn.example/files/platform/loding.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svg6.setVideoItem(videoItem)
                svg6.startAnimation()
            }

            override fun onError() {

            }
        })
        loadingParser7 = SVGAParser(this)
        loadingParser7?.decodeFromURL(URL("http://cdn.example/files/platform/loding.svga"), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svg7.setVideoItem(videoItem)
                svg7.startAnimation()
            }

            override fun onError() {

            }
        })
        // Starts a reward-ad load in the same pass as the animations. Its empty callbacks mean
        // that showing, closing or failing to load the ad leaves the checks unchanged.
        loadAd()
    }

    override fun initListener() {
        // The back icon uses the normal back handling, because the built-in toolbar is turned off
        // below.
        iv_back.setOnClickListener { onBackPressed() }
    }

    /**
     * Turns off the built-in toolbar, so the empty title is never shown.
     */
    override fun enableToolbar(): Boolean {
        return false
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * Has an empty body; all setup happens in initData.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
    }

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
