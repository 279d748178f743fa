/*
 * Loads the URL from the intent extra into a WebView. Its SleepWebViewClient holds this activity,
 * and the loading view is hidden once onPageLoaded is called with it.
 */
package com.zaltavia.module_sleep.activity;

import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.zaltavia.frame.common.mvvm.BaseActivity;
import com.zaltavia.module_sleep.R;

import sleep.app.listener.SleepParams;
import sleep.app.web.SleepWebViewClient;

/**
 * Shows one sleep article: the page at the URL passed under SleepParams.paramName, with a loading view until it has loaded.
 */
public class SleepArticleDetailActivity extends BaseActivity {

    private View loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_article_detail;
    }

    @Override
    public boolean getHasTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.sleep_article_loading);
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.sleep_article_web);
        // The client is set before loading starts, so it sees this page's load.
        webView.setWebViewClient(new SleepWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra(SleepParams.paramName));
    }

    public static void onPageLoaded(SleepArticleDetailActivity activity) {
        // loadingView is set in initView, so this needs initView to have run before it is called.
        activity.loadingView.setVisibility(View.GONE);
    }
}
