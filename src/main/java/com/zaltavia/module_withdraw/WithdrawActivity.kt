/*
 * Shows a local HTML page in an X5WebView and exposes a WithdrawAnswerWebContrl to its scripts,
 * built with this activity and the web view. The interface is added before loadUrl, so the page's
 * scripts can find it when they first run. There is no title bar.
 */
package com.zaltavia.module_withdraw

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_withdraw.bridgt.WithdrawAnswerWebContrl
import com.zaltavia.view.R
import com.zaltavia.view.webview.X5WebView

/**
 * The withdraw and answer page: the app's own page (assets/withdraw.html) with its bridge under
 * "jrcpsecret" (bubble rewards, jumps, WeChat binding, result dialog, app-market task).
 */
@Route(path = "/moduleWithdraw/WithdrawActivity", name = "提现")
class WithdrawActivity : BaseActivity() {

    /**
     * Nullable, since it is found only in initView; the safe calls skip the work if the layout has
     * no such view.
     */
    private var webView: X5WebView? = null

    override fun getLayoutId(): Int = R.layout.activity_x5_web

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        webView = findViewById(R.id.webView)
    }

    @SuppressLint("JavascriptInterface")
    override fun initData() {
        webView?.let { it.addJavascriptInterface(WithdrawAnswerWebContrl(this, it), "jrcpsecret") }
        webView?.loadUrl("file:///android_asset/withdraw.html")
    }
}
