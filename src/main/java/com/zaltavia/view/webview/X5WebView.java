/*
 * Both constructors run the same setup, so views built in code and views inflated from layouts
 * behave alike. The settings are applied once, before any page is loaded.
 */
package com.zaltavia.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: Tencent X5 (the system WebView where X5's core is absent), with JavaScript and
 * DOM storage on, opening links inside itself. Screens add their JS bridge before loading a page.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        setUp();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same view, and returning true tells the engine the
                // load is handled, so no other app or browser is asked to open it.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
