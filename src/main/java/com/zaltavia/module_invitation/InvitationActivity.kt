/*
 * Hosts an X5WebView that loads a bundled asset page with an InvitationWebContrl bridge; initView
 * must have found the web view before initData uses it.
 */
package com.zaltavia.module_invitation

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_invitation.bridgt.InvitationWebContrl
import com.zaltavia.view.R
import com.zaltavia.view.webview.X5WebView

/**
 * The invitation page: the app's own page (assets/invitation.html) with the invitation bridge
 * under "jrcpsecret"; the bridge fetches the share poster's data as it is made.
 */
@Route(path = "/moduleInvitation/InvitationActivity", name = "邀请好友")
class InvitationActivity : BaseActivity() {

    private var webView: X5WebView? = null

    override fun getLayoutId(): Int = R.layout.activity_x5_web

    override fun getHasTitleBar(): Boolean = false

    override fun initView() {
        webView = findViewById(R.id.webView)
    }

    @SuppressLint("JavascriptInterface")
    override fun initData() {
        // Registered before loadUrl, so the page's scripts can call "jrcpsecret" from its first
        // load.
        webView?.let { it.addJavascriptInterface(InvitationWebContrl(this, it), "jrcpsecret") }
        webView?.loadUrl("file:///android_asset/invitation.html")
    }
}
