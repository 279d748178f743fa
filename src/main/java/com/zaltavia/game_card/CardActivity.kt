/*
 * Hosts an X5WebView without a title bar. initView finds the web view, and initData attaches the
 * CardWebContrl bridge before loading the bundled page, so the page's script can call the bridge
 * from its first load.
 */
package com.zaltavia.game_card

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.game_card.bridgt.CardWebContrl
import com.zaltavia.view.webview.X5WebView

/**
 * The card (punch-card) game: the app's own page (assets/card.html) with the card bridge under
 * "jrcpsecret", which plays the videos the page asks for and shares its poster.
 */
@Route(path = "/gameCard/CardActivity", name = "抽卡活动")
class CardActivity : BaseActivity() {

    private var webView: X5WebView? = null

    override fun getLayoutId(): Int = R.layout.activity_x5_web

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        webView = findViewById(R.id.webView)
    }

    @SuppressLint("JavascriptInterface")
    override fun initData() {
        // Added before loadUrl, because an interface added later is only seen after a reload.
        webView?.let { it.addJavascriptInterface(CardWebContrl(this, it), "jrcpsecret") }
        webView?.loadUrl("file:///android_asset/card.html")
    }
}
