/*
 * WebView client for the article detail screen: it tells the activity each time a page finishes
 * loading and stops the WebView from following any navigation.
 */
package sleep.app.web;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zaltavia.module_sleep.activity.SleepArticleDetailActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 自定义的WebViewClient
 */
public final class SleepWebViewClient extends WebViewClient {

    public final SleepArticleDetailActivity activity;

    public SleepWebViewClient(SleepArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(@Nullable final WebView webView, @Nullable String url) {
        super.onPageFinished(webView, url);

        // The activity is notified only after the default handling has run; the url is not passed
        // on, so onPageLoaded cannot tell which page finished.
        SleepArticleDetailActivity.onPageLoaded(activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable String url) {
        // 拦截页面内的所有跳转
        return true;
    }
}
