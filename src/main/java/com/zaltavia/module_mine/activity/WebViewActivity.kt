/*
 * Shows one web page in an X5WebView without a title bar, with CommonWebContrl attached as the
 * page's script bridge before the page loads.
 */
package com.zaltavia.module_mine.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_invitation.bridgt.CommonWebContrl
import com.zaltavia.view.R
import com.zaltavia.view.webview.X5WebView

/**
 * The app's web page screen: loads the page at the extra "url", with the common bridge (tokens,
 * sharing, update, legal pages, logout, ...) under the name the pages call, "jrcpsecret".
 */
@Route(path = "/moduleMine/WebViewActivity", name = "网页")
class WebViewActivity : BaseActivity() {

    private var webView: X5WebView? = null

    override fun getLayoutId(): Int = R.layout.activity_x5_web

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        webView = findViewById(R.id.webView)
    }

    @SuppressLint("JavascriptInterface")
    override fun initData() {
        // The bridge goes in before loadUrl so the page can call it from its first load.
        webView?.let { it.addJavascriptInterface(CommonWebContrl(this, it), "jrcpsecret") }
        // Without the "url" extra nothing is loaded and the view stays blank.
        intent.getStringExtra("url")?.let { webView?.loadUrl(it) }
    }
}
