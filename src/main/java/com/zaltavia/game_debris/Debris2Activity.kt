/*
 * Shows a web game page inside the layout's X5WebView. initView looks the view up, then initData
 * sets its storage paths, attaches a DebrisWebContrl bridge and loads a page bundled in assets.
 * Every step uses safe calls, so nothing happens while webView is still null.
 */
package com.zaltavia.game_debris

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.game_debris.bridgt.DebrisWebContrl
import com.zaltavia.view.webview.X5WebView

/**
 * 碎片游戏2页面
 */
@Route(path = "/gameDebris/Debris2Activity", name = "集碎片页面")
class Debris2Activity : BaseActivity() {

    private var webView: X5WebView? = null

    override fun initView() {
        webView = findViewById(R.id.webView)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_debris
    }

    @SuppressLint("JavascriptInterface")
    override fun initData() {
        val webSettings = webView?.settings
        // MODE_PRIVATE keeps the cache, database and geolocation directories private to this app.
        webSettings?.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).path)
        webSettings?.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).path)
        webSettings?.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).path)
        // The bridge gets both this activity and the view, and it is added before loadUrl so the
        // page can reach it from the start.
        webView?.let { it.addJavascriptInterface(DebrisWebContrl(this, it), "jrcpsecret") }
        webView?.loadUrl("file:///android_asset/gp2.html")
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

}
