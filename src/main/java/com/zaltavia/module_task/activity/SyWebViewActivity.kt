/*
 * Hosts the task web page and answers its file requests. setFilePathCallback stores the page's
 * callback, and openFileChooser starts the system chooser. onActivityResult then hands back the
 * chosen URI once and clears the callback.
 */
package com.zaltavia.module_task.activity

import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_task.R
import app.common.router.RouterHelper
import task.app.web.TaskWebChromeClient
import task.app.web.TaskWebHost

/**
 * The task web page: shows the address in the "data" extra; the page may ask for a file (the chooser
 * answers it) and a long press on a QR picture opens the address it holds.
 */
class SyWebViewActivity : BaseActivity() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun getLayoutId(): Int = R.layout.activity_sy_web_view

    override fun enableToolbar() = false

    override fun initView() {
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link loads inside this view.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = TaskWebChromeClient(this)
        // TaskWebHost gets this activity and handles long presses on the page.
        webView.setOnLongClickListener(TaskWebHost(this))
    }

    override fun initData() {
        // With no extra, nothing is loaded.
        intent.getStringExtra(RouterHelper.KEY_DATA)?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }

    fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        // REQUEST_FILE ties the result to this request in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the superclass alone.
        if (requestCode != REQUEST_FILE) return
        // the page gets the chosen file, or null when the choice was cancelled
        val uri = if (resultCode == RESULT_OK) data?.data else null
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        // The callback is cleared so it is answered only once; a later result with no stored
        // callback does nothing.
        filePathCallback = null
    }


    companion object {
        private const val REQUEST_FILE = 1001

        @JvmStatic
        fun setFilePathCallback(activity: SyWebViewActivity, callback: ValueCallback<Array<Uri>>?) {
            activity.filePathCallback = callback
        }
    }
}
