package sleep.app.web;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zaltavia.module_sleep.activity.SleepArticleDetailActivity;

import l.c.a.e_2;

/**
 * 自定义的WebViewClient
 */
public final class SleepWebViewClient extends WebViewClient {

    public final SleepArticleDetailActivity activity;

    public SleepWebViewClient(SleepArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(@e_2 final WebView webView, @e_2 String s) {
        super.onPageFinished(webView, s);

        // Runs after the base handling, so the activity is notified only once each page has
        // finished.
        SleepArticleDetailActivity.onPageLoaded(activity);
    }

    /**
     * Returning true cancels every navigation, so links inside the page never open anything.
     */
    @Override
    public boolean shouldOverrideUrlLoading(@e_2 WebView webView, @e_2 String s) {
        // 拦截页面内的所有跳转
        return true;
    }
}
